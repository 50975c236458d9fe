package unnamed;

/**
 * The home screen's side of MatchDataListener.
 */
public interface RefreshCallback extends MatchDataListener {
}
