package z.td.component.protocol.publics.protocol;

import z.td.component.protocol.publics.callback.impl.ZPageCallImpl;

/**
 * A paged request: the address, the page parameters appended to it and the listener that gets
 * each page.
 */
public interface IProtPageAble<T> {

    /** Name of the page-size parameter (default "limit"). */
    IProtPageAble<T> setPageLimitName(String name);

    /** Number of the first page (default 1). */
    IProtPageAble<T> setPageStartPage(int startPage);

    /** Page size (default 20). */
    IProtPageAble<T> setPageLimitNum(int limit);

    /**
     * The page parameters are appended to this address, after "&" or after "?".
     */
    IProtPageAble<T> setReqUrl(String url);

    /**
     * Must be set before any load.
     */
    IProtPageAble<T> setListener(ZPageCallImpl<T> listener);

    /** Loads the first page. */
    void loadData();

    /** Loads the first page again, whatever was loaded before. */
    void loadDataForce();

    /** Loads the page after the last one loaded. */
    void loadNextPage();

    /** Drops the answer of any request still running. */
    void stopLoad();
}
