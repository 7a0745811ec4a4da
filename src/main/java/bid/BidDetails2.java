/*
 * Holds the three mutable lists that BidPageQuery carries as its bidFilter: bid types, bid results
 * and provider strings. The primary constructor and every setter reject null, so an instance never
 * holds a null list. The no-argument constructor goes through the mask constructor, which swaps
 * each null for a fresh empty list before those checks run. Getters return the stored list itself,
 * so a caller that changes the returned list changes this object.
 */
package bid;

import java.util.ArrayList;

import ud.BidResult;
import ud.BidType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BidDetails2 {
    private ArrayList<BidType> bidOns;
    private ArrayList<BidResult> bidResults;
    private ArrayList<String> providers;

    /**
     * Keeps the given lists as they are, so later changes made through the caller's reference show
     * up here too.
     */
    public BidDetails2(ArrayList<BidType> bidOns, ArrayList<BidResult> bidResults, ArrayList<String> providers) {
        Intrinsics.checkNotNullParameter(bidOns, "bidOns");
        Intrinsics.checkNotNullParameter(bidResults, "bidResults");
        Intrinsics.checkNotNullParameter(providers, "providers");
        this.bidOns = bidOns;
        this.bidResults = bidResults;
        this.providers = providers;
    }

    public final ArrayList<BidType> getBidOns() {
        return this.bidOns;
    }

    public final ArrayList<BidResult> getBidResults() {
        return this.bidResults;
    }

    public final ArrayList<String> getProviders() {
        return this.providers;
    }

    public final void setBidOns(ArrayList<BidType> bidOns) {
        Intrinsics.checkNotNullParameter(bidOns, "<set-?>");
        this.bidOns = bidOns;
    }

    public final void setBidResults(ArrayList<BidResult> bidResults) {
        Intrinsics.checkNotNullParameter(bidResults, "<set-?>");
        this.bidResults = bidResults;
    }

    public final void setProviders(ArrayList<String> providers) {
        Intrinsics.checkNotNullParameter(providers, "<set-?>");
        this.providers = providers;
    }

    // Each set bit in i replaces the matching list with a new empty one.
    public BidDetails2(ArrayList bidOns, ArrayList bidResults, ArrayList providers, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new ArrayList() : bidOns, (i & 2) != 0 ? new ArrayList() : bidResults, (i & 4) != 0 ? new ArrayList() : providers);
    }

    public BidDetails2() {
        // Mask 7 is 1 + 2 + 4, so all three nulls become new empty lists and the primary
        // constructor's null checks pass.
        this(null, null, null, 7, null);
    }
}
