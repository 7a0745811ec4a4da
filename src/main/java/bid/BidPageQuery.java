/*
 * Page request for bid listings, built by Jackson from JSON through the annotated constructor,
 * that adds a required bidFilter to the PageQuery fields. The page number, size, search text and
 * sort values go to the superclass constructor and are also stored in this class's own private
 * final fields. Field visibility ANY lets Jackson see those private fields when it serializes.
 */
package bid;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import common.PageQuery;
import common.SortDirection;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public final class BidPageQuery extends PageQuery {
    private final int pageNumber;
    private final int pageSize;
    private final String search;
    private final SortDirection sortDirection;
    private final String sortKey;
    private final BidDetails2 bidFilter;

    public BidPageQuery(@JsonProperty("pageNumber") int pageNumber, @JsonProperty("pageSize") int pageSize, @JsonProperty("search") String search, @JsonProperty("sortDirection") SortDirection sortDirection, @JsonProperty("sortKey") String sortKey, @JsonProperty("bidFilter") BidDetails2 bidFilter) {
        super(pageNumber, pageSize, search, sortDirection, sortKey);
        // Java requires super(...) to run first, so the null check on bidFilter runs only after
        // PageQuery is built; a null filter throws here.
        Intrinsics.checkNotNullParameter(bidFilter, "bidFilter");
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.search = search;
        this.sortDirection = sortDirection;
        this.sortKey = sortKey;
        this.bidFilter = bidFilter;
    }

    // Bits 4, 8 and 16 of mask leave search, sortDirection and sortKey null.
    public BidPageQuery(int pageNumber, int pageSize, String search, SortDirection sortDirection, String sortKey, BidDetails2 bidFilter, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // bidFilter has no mask bit and is always passed through unchanged. For example, mask 12
        // (4 + 8) nulls search and sortDirection but keeps sortKey.
        this(pageNumber, pageSize, (mask & 4) != 0 ? null : search, (mask & 8) != 0 ? null : sortDirection, (mask & 16) != 0 ? null : sortKey, bidFilter);
    }
}
