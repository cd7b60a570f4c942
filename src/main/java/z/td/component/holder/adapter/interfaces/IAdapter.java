package z.td.component.holder.adapter.interfaces;

/**
 * What a pager adapter asks of its pages.
 */
public interface IAdapter<T> {

    T getItem(int position);

    CharSequence getPageTitle(int position);

    /**
     * The page count: getItem and getPageTitle take positions 0 to getSize() - 1.
     */
    int getSize();
}
