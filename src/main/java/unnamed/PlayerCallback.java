package unnamed;

/**
 * Callback of PlayerFetcher: onPlayerDetail gets the parsed profile, onFinished follows every
 * fetch, whether it succeeded or not.
 */
public interface PlayerCallback {
    void onPlayerDetail(PlayerDetail detail);

    void onFinished();
}
