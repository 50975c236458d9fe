package unnamed;

/**
 * Event type of MatchListModel's empty handlers; nothing sends it.
 */
public class ListChangeEvent {
}
