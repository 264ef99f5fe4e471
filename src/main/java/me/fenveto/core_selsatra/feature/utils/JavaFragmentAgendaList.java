/*
 * Fills one agenda row's views from a ModelAgenda and wires its schedule button. The constructor
 * binds the annotated view fields through ButterKnife, so init can run only after construction.
 * Init then writes time, text, tracks, location, sponsor badge and past-state colours, and picks
 * one of two click paths depending on whether the item is already scheduled. A scheduled item
 * offers removal through the presenter. An unscheduled one opens a bottom sheet offering the
 * in-app agenda, the device calendar, or both. Presenter results go to the caller's
 * JavaFragmentAgendaListOnChange, which is how the owner learns that the scheduled state changed.
 */
package me.fenveto.core_selsatra.feature.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsatra.elfa.R;
import com.selsatra.timeZoneGMT.TimeZoneGMT;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.TimeZone;

import me.fenveto.core_selsatra.kotlin._interfaces.CommonPresenterAgendaList;
import me.fenveto.core_selsatra.kotlin._utils.HelperDate;
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor;
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgenda;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelTrack;

public class JavaFragmentAgendaList {
    /**
     * Sponsor badge ids and tracks_container come from the app module's R, while the agenda ids
     * come from the core module's R; the row layout passed in must contain all of them or binding
     * fails.
     */
    @BindView(R.id.tvSponsored)
    TextView tvSponsored;
    @BindView(R.id.iSponsoredBlock)
    View iSponsoredBlock;
    @BindView(R.id.clSponsored)
    ConstraintLayout clSponsored;
    @BindView(R.id.imSponsoredArrow)
    ImageView imSponsoredArrow;
    @BindView(R.id.imSponsored)
    ImageView imSponsored;

    @BindView(me.fenveto.core_selsatra.R.id.tvAgendaTime)
    TextView mTvAgendaTime;
    @BindView(me.fenveto.core_selsatra.R.id.tvAgendaText)
    TextView mTvAgendaText;
    @BindView(me.fenveto.core_selsatra.R.id.tvAgendaCalendar)
    ImageView mTvAgendaCalendar;
    @BindView(me.fenveto.core_selsatra.R.id.gAgendaSession)
    Group mGAgendaSession;
    @BindView(R.id.tracks_container)
    LinearLayout tracksContainer;
    @BindView(me.fenveto.core_selsatra.R.id.tvLocation)
    TextView tvLocation;
    @BindView(me.fenveto.core_selsatra.R.id.gLocation)
    Group gLocation;

    /**
     * Answers isMy, which chooses the icon for scheduled items, and performs the add and remove of
     * the schedule entry.
     */
    private final CommonPresenterAgendaList presenter;
    private final ModelAgenda agenda;

    /**
     * Binding runs last, after both finals are set; until it runs every view field is null, so
     * init must not be called from anywhere that could precede it.
     */
    public JavaFragmentAgendaList(View view, ModelAgenda agenda, CommonPresenterAgendaList presenter) {
        this.agenda = agenda;
        this.presenter = presenter;
        ButterKnife.bind(this, view);
    }

    public void init(JavaFragmentAgendaListOnChange onChange) {
        // One zone, taken from the agenda's UTC field, is used to format both the start and the
        // end.
        TimeZone timeZone = TimeZoneGMT.getUtc(agenda.getTimezoneUtc());
        // From and to are integer strings in seconds; a non-numeric value makes Integer.parseInt
        // throw NumberFormatException here, and the rest of init never runs.
        mTvAgendaTime.setText(HelperDate.INSTANCE.getDateAgendaFormat(Integer.parseInt(agenda.getFrom()), Integer.parseInt(agenda.getTo()), timeZone));
        mTvAgendaText.setText(agenda.getText());
        mGAgendaSession.setVisibility(agenda.getTracks().isEmpty() ? View.GONE : View.VISIBLE);
        // Clearing first keeps repeated init calls on the same row from stacking duplicate track
        // cells.
        tracksContainer.removeAllViews();
        for (ModelTrack item : agenda.getTracks()) {
            tracksContainer.addView(getTrackView(tracksContainer, item));
        }
        // The location text is set even when empty, in which case only the group hides it.
        gLocation.setVisibility(TextUtils.isEmpty(agenda.getLocation()) ? View.GONE : View.VISIBLE);
        tvLocation.setText(agenda.getLocation());

        // Only the exact string "1" counts as scheduled; "0", "true" or any other value takes the
        // add branch.
        if(agenda.getScheduled().equals("1")){
            // Both icons lead to the same removal; isMy only changes the image and tint.
            if(presenter.isMy()) {
                mTvAgendaCalendar.setImageResource(me.fenveto.core_selsatra.R.drawable.events_busy_red);
                mTvAgendaCalendar.setColorFilter(ContextCompat.getColor(mTvAgendaCalendar.getContext(), me.fenveto.core_selsatra.R.color.coralColor));
            }else {
                mTvAgendaCalendar.setImageResource(me.fenveto.core_selsatra.R.drawable.events_added_to_schedule);
                mTvAgendaCalendar.setColorFilter(ContextCompat.getColor(mTvAgendaCalendar.getContext(), me.fenveto.core_selsatra.R.color.textCaptionCompanyNormal));
            }
            // Removal happens on tap with no confirmation; the presenter's result is forwarded to
            // onChange, and null is returned because the callback type expects a value.
            mTvAgendaCalendar.setOnClickListener((v) -> presenter.delScheduled(agenda, (o) -> {
                onChange.onClick(o);
                return null;
            }));
        }else{
            mTvAgendaCalendar.setImageResource(me.fenveto.core_selsatra.R.drawable.events_add_to_schedule);
            // The unscheduled icon is tinted from the remote colour config rather than a fixed
            // resource.
            mTvAgendaCalendar.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.Companion.getConfigColor().getButtonIconTint()));
            mTvAgendaCalendar.setOnClickListener((v) ->
                openDialogAddAgenda(mTvAgendaCalendar.getContext(), agenda, onChange));
        }

        // The badge shows only for a non-empty sponsor string, but its text and colours below are
        // set either way.
        iSponsoredBlock.setVisibility(!agenda.getSponsoredBy().isEmpty() ? View.VISIBLE : View.GONE);
        tvSponsored.setText(tvSponsored.getContext().getString(me.fenveto.core_selsatra.R.string.events_agenda_sponsored, agenda.getSponsoredBy()));
        // The badge background and the arrow share one config colour so the two read as a single
        // shape.
        clSponsored.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.Companion.getConfigColor().getBadgeSponsoredBackground()));
        imSponsoredArrow.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.Companion.getConfigColor().getBadgeSponsoredBackground()));
        imSponsored.setImageResource(me.fenveto.core_selsatra.R.drawable.news_star);
        imSponsored.setColorFilter(ContextCompat.getColor(imSponsored.getContext(), me.fenveto.core_selsatra.R.color.colorWhite));

        // Only the start is compared: with from=100 and a current time of 150, the row is greyed
        // even if it ends at 200.
        boolean isPast = Integer.parseInt(agenda.getFrom()) < (int) (System.currentTimeMillis() / 1000);
        mTvAgendaTime.setTextColor(isPast ? mTvAgendaTime.getContext().getResources().getColor(me.fenveto.core_selsatra.R.color.textCaptionCompanyNormal) : mTvAgendaTime.getContext().getResources().getColor(me.fenveto.core_selsatra.R.color.textTextNormal));
        mTvAgendaText.setTextColor(isPast ? mTvAgendaText.getContext().getResources().getColor(me.fenveto.core_selsatra.R.color.textCaptionCompanyNormal) : mTvAgendaText.getContext().getResources().getColor(me.fenveto.core_selsatra.R.color.textTextNormal));
    }

    /**
     * Builds one cell per track; the name and the coloured dot are shown or hidden together by
     * whether the name is empty.
     */
    private View getTrackView(View container, ModelTrack item) {
        // Inflating with a null root leaves layout params unset, so addView in init applies the
        // container's defaults.
        View view = LayoutInflater.from(container.getContext()).inflate(me.fenveto.core_selsatra.R.layout.cell_track, null);
        TextView mTvTrackName = view.findViewById(me.fenveto.core_selsatra.R.id.track_name_view);
        mTvTrackName.setVisibility(item.getTrackName().isEmpty() ? View.GONE : View.VISIBLE);
        mTvTrackName.setText(item.getTrackName());
        // Both the name text and the dot are coloured from the track's colour string.
        mTvTrackName.setTextColor(UtilsColor.parseColorConfig(item.getTrackColor()));

        ImageView mIvRound = view.findViewById(me.fenveto.core_selsatra.R.id.round_view);
        mIvRound.setVisibility(!item.getTrackName().isEmpty() ? View.VISIBLE : View.GONE);
        mIvRound.setColorFilter(UtilsColor.parseColorConfig(item.getTrackColor()));

        return view;
    }

    /**
     * Shows a bottom sheet of add options for an unscheduled item; every option closes the sheet
     * after acting.
     */
    private void openDialogAddAgenda(Context context, ModelAgenda agenda, JavaFragmentAgendaListOnChange onChange) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogAddAgenda = inflater.inflate(me.fenveto.core_selsatra.R.layout.dialog_events_add_agenda, null);
        Dialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(dialogAddAgenda);
        dialog.show();

        TextView mDialogTvMyAgenda = dialogAddAgenda.findViewById(me.fenveto.core_selsatra.R.id.tvMyAgenda);
        // These three ids come from the app module's R, unlike tvMyAgenda.
        TextView mDialogTvPhone = dialogAddAgenda.findViewById(R.id.tvPhone);
        TextView mDialogTvBoth = dialogAddAgenda.findViewById(R.id.tvBoth);
        TextView mDialogTvCancel = dialogAddAgenda.findViewById(R.id.tvCancel);

        mDialogTvMyAgenda.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.Companion.getConfigColor().getDrawlerMenu()));
        mDialogTvPhone.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.Companion.getConfigColor().getDrawlerMenu()));
        mDialogTvBoth.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.Companion.getConfigColor().getDrawlerMenu()));

        // The sheet is cancelled right after the request, so the presenter's callback can arrive
        // after the sheet is gone and onChange must not depend on it.
        mDialogTvMyAgenda.setOnClickListener((v) -> {
            presenter.addScheduled(agenda, (o) -> {
                onChange.onClick(o);
                return null;
            });
            dialog.cancel();
        });

        mDialogTvPhone.setOnClickListener((v) -> {
            // Seconds are multiplied by 1000L, a long, so the product is computed in long:
            // 2000000000 * 1000 would overflow int but gives 2000000000000 milliseconds as the
            // calendar expects.
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setData(CalendarContract.Events.CONTENT_URI);
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, Integer.parseInt(agenda.getFrom()) * 1000L);
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, Integer.parseInt(agenda.getTo()) * 1000L);
            intent.putExtra(CalendarContract.Events.TITLE, agenda.getText());
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, agenda.getLocation());
            context.startActivity(intent);
            dialog.cancel();
        });
        // The in-app add is requested before the calendar screen opens. The intent extras repeat
        // the phone option's, so a change to one must be copied to the other.
        mDialogTvBoth.setOnClickListener((v) -> {
            presenter.addScheduled(agenda, (o) -> {
                onChange.onClick(o);
                return null;
            });
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setData(CalendarContract.Events.CONTENT_URI);
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, Integer.parseInt(agenda.getFrom()) * 1000L);
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, Integer.parseInt(agenda.getTo()) * 1000L);
            intent.putExtra(CalendarContract.Events.TITLE, agenda.getText());
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, agenda.getLocation());
            context.startActivity(intent);
            dialog.cancel();
        });
        // Cancelling only closes the sheet; onChange is not called.
        mDialogTvCancel.setOnClickListener((v) -> {
            dialog.cancel();
        });
    }

    /**
     * Receives whatever result the presenter passes back after an add or remove.
     */
    public interface JavaFragmentAgendaListOnChange{
        void onClick(Object o);
    }
}
