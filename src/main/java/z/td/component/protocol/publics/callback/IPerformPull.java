package z.td.component.protocol.publics.callback;

/**
 * Told of each pull on a paged list before the list loads: MODE_DOWN reloads the first page,
 * MODE_UP loads the next one. Returning true means the pull was handled and nothing is loaded.
 */
public interface IPerformPull {

    /**
     * Returning false from onPull lets the list load as usual.
     */
    int MODE_DOWN = 1;
    int MODE_UP = 2;

    boolean onPull(int mode);
}
