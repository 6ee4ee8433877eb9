package adapter;

/**
 * Paging state of a list loaded page by page: the page to ask for next (the first is 1) and the
 * page size.
 */
public class PageInfo {
    public static final int FIRST_PAGE = 1;
    public static final int DEFAULT_PAGE_ITEM_SIZE = 10;

    public int pageNum = FIRST_PAGE;
    public int pageItemSize = DEFAULT_PAGE_ITEM_SIZE;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageItemSize() {
        return pageItemSize;
    }

    public boolean isFirstPage() {
        return pageNum == FIRST_PAGE;
    }

    public void nextPage() {
        pageNum++;
    }
}
