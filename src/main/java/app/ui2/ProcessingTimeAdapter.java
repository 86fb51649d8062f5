package app.ui2;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlador.uscisprocessingtime.R;
import com.zenlador.uscisprocessingtime.dto.processintime.ProcessingTimeRange;
import com.zenlador.uscisprocessingtime.dto.processintime.ProcessingTimeSubtypeEnriched;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.databinding.ProcessingTimeCardBinding;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one card per enriched processing-time subtype.
 */
public final class ProcessingTimeAdapter extends ListAdapter {

    public final FragmentActivity fragmentActivity;

    public static final class ProcessingTimeViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;

        public final ProcessingTimeCardBinding binding;

        /**
         * Binding throws if the inflated card lacks any required view, so a layout mismatch fails
         * when the holder is created rather than when it is bound.
         */
        public ProcessingTimeViewHolder(View itemView, FragmentActivity fragmentActivity) {
            super(itemView);
            this.itemView = itemView;
            // Binds the card's views; a missing one is reported by its resource name.
            int id = R.id.processingTimeCard;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(itemView, R.id.processingTimeCard);
            if (materialCardView != null) {
                id = R.id.processingTimeContent;
                TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.processingTimeContent);
                if (textView != null) {
                    id = R.id.processingTimeContentLabel;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, R.id.processingTimeContentLabel);
                    if (textView2 != null) {
                        id = R.id.processingTimeEstimatedTimeRange;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(itemView, R.id.processingTimeEstimatedTimeRange);
                        if (textView3 != null) {
                            id = R.id.processingTimeEstimatedTimeRangeLabel;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(itemView, R.id.processingTimeEstimatedTimeRangeLabel);
                            if (textView4 != null) {
                                id = R.id.processingTimeFormType;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(itemView, R.id.processingTimeFormType);
                                if (textView5 != null) {
                                    id = R.id.processingTimeFormTypeLabel;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(itemView, R.id.processingTimeFormTypeLabel);
                                    if (textView6 != null) {
                                        id = R.id.processingTimeReceiptDateForACaseInquiry;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(itemView, R.id.processingTimeReceiptDateForACaseInquiry);
                                        if (textView7 != null) {
                                            id = R.id.processingTimeReceiptDateForACaseInquiryLabel;
                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(itemView, R.id.processingTimeReceiptDateForACaseInquiryLabel);
                                            if (textView8 != null) {
                                                // The layout root must be a TableRow, otherwise this
                                                // cast fails.
                                                this.binding = new ProcessingTimeCardBinding((TableRow) itemView, materialCardView, textView,
                                                                textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String string = itemView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(string));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView attaches the card itself.
        View view = LayoutInflater.from(context).inflate(R.layout.processing_time_card, viewGroup, false);
        return new ProcessingTimeViewHolder(view, this.fragmentActivity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProcessingTimeViewHolder processingTimeViewHolder = (ProcessingTimeViewHolder) holder;
        Object item = getItem(position);
        ProcessingTimeSubtypeEnriched processingTimeSubtypeEnriched = (ProcessingTimeSubtypeEnriched) item;
        ((TextView) processingTimeViewHolder.binding.processingTimeFormType).setText(processingTimeSubtypeEnriched.getSubtypeInfoEn());
        TextView textView = (TextView) processingTimeViewHolder.binding.processingTimeEstimatedTimeRange;
        List<ProcessingTimeRange> ranges = processingTimeSubtypeEnriched.getRanges();
        // When there are no ranges the text is set to null, which clears what a recycled card
        // showed before.
        String str = null;
        if (ranges != null) {
            // Ranges are ordered by unit, then by value, and shown joined with " - ".
            Function1[] converters = {RangeUnitConverter.INSTANCE, RangeValueParser.INSTANCE};
            // With ranges "12" and "6" in the same unit "Months", this gives "6 Months - 12
            // Months".
            str = CollectionsKt.joinToString(CollectionsKt.sortedWith(ranges, ComparisonsKt.compareBy(converters)), " - ", "", "", -1, "...",
                                                       RangeDisplayFormatter.INSTANCE);
        }
        textView.setText(str);
        ((TextView) processingTimeViewHolder.binding.processingTimeReceiptDateForACaseInquiry).setText(processingTimeSubtypeEnriched.getServiceRequestDateEn());
        // Pilot content is only shown when getPilotForm is exactly true. A null or false value
        // hides both views, also on a card reused from a pilot form.
        if (Intrinsics.areEqual(processingTimeSubtypeEnriched.getPilotForm(), true)) {
            ((TextView) processingTimeViewHolder.binding.processingTimeContentLabel).setVisibility(0);
            ((TextView) processingTimeViewHolder.binding.processingTimeContent).setVisibility(0);
            ((TextView) processingTimeViewHolder.binding.processingTimeContent).setText(processingTimeSubtypeEnriched.getPilotContentEn());
        } else {
            ((TextView) processingTimeViewHolder.binding.processingTimeContentLabel).setVisibility(View.GONE);
            ((TextView) processingTimeViewHolder.binding.processingTimeContent).setVisibility(View.GONE);
        }
    }

    public ProcessingTimeAdapter(FragmentActivity fragmentActivity) {
        super(ProcessingTimeDiffCallback.INSTANCE);
        this.fragmentActivity = fragmentActivity;
    }
}
