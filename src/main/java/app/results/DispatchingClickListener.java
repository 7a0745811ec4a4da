/*
 * Routes a view click to one of several actions, chosen by an integer kind fixed at construction
 * and applied to the object passed in as target. Kind 0 hands a jackpot row's bound result to that
 * row's callback. Kind 1 opens the add-fund screen from the funds screen, and every other value
 * saves a language setting on the settings screen.
 */
package app.results;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.result.ResultDetails;
import app.screens.AddFundFragment;
import app.screens.BaseFragment;
import app.screens.FundsFragment;
import app.screens.SettingsFragment;

import good.time.game.R;
import good.time.game.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatches onClick responsibility.
 */
public final class DispatchingClickListener
    implements android.view.View.OnClickListener {
    /**
     * Selects the switch branch; target must be of the type that branch casts to, or onClick
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchingClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(final View v) {
        switch (kind) {
            case 0:
                final JackpotResultAdapter.JackpotViewHolder holder =
                (JackpotResultAdapter.JackpotViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                ResultDetails resultDetails = holder.details;
                // Skips the callback when the row is clicked before onBindViewHolder has set its
                // details.
                if (resultDetails != null) {
                    holder.onClick.invoke(resultDetails);
                }
                break;

            case 1:
                final FundsFragment fragment = (FundsFragment) target;
                int defaultIndex = FundsFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BaseFragment baseFragment = new AddFundFragment();
                baseFragment.title = fragment.getString(R.string.add_fund);
                FragmentActivity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, so the click then does
                // nothing; an attached host must be a MainActivity or the cast throws.
                if (activity != null) {
                    ((MainActivity) activity).showFragment(baseFragment);
                }
                break;

            default:
                final SettingsFragment settingsFragment = (SettingsFragment) target;
                int defaultValue = SettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.saveLanguage("hi");
                break;
        }
    }
}
