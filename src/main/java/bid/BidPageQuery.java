package bid;

import tf.e_2;
import tf.i_2;

import paging.PageQuery;
import paging.SortDirection;

import w2.w_2;

/**
 * Holds its own copy of every paging field it also passes to the superclass, plus a bid filter.
 */
public final class BidPageQuery extends PageQuery {
    private final int pageNumber;
    private final int pageSize;
    private final String search;
    private final SortDirection sortDirection;
    private final String sortKey;
    private final BidDetails2 bidFilter;

    public BidPageQuery(@w_2("pageNumber") int pageNumber, @w_2("pageSize") int pageSize, @w_2("search") String search, @w_2("sortDirection") SortDirection sortDirection, @w_2("sortKey") String sortKey, @w_2("bidFilter") BidDetails2 bidFilter) {
        super(pageNumber, pageSize, search, sortDirection, sortKey);
        i_2.f(bidFilter, "bidFilter");
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.search = search;
        this.sortDirection = sortDirection;
        this.sortKey = sortKey;
        this.bidFilter = bidFilter;
    }

    // Bits 4, 8 and 16 of mask leave search, sortDirection and sortKey null.
    public BidPageQuery(int pageNumber, int pageSize, String search, SortDirection sortDirection, String sortKey, BidDetails2 bidFilter, int mask, e_2 defaultConstructorMarker) {
        // Mask 12 (4 + 8) nulls search and sortDirection but keeps sortKey. Page number, page size
        // and bidFilter are never masked.
        this(pageNumber, pageSize, (mask & 4) != 0 ? null : search, (mask & 8) != 0 ? null : sortDirection, (mask & 16) != 0 ? null : sortKey, bidFilter);
    }
}
