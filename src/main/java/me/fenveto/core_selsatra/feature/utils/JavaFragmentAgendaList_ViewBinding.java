/*
 * Connects each view field of a JavaFragmentAgendaList to its view in the row layout and later
 * releases them, as ButterKnife's Unbinder. The constructor looks up all twelve fields by id under
 * the source view, and unbind clears the same twelve, so both lists must stay in step with the
 * @BindView fields.
 */
package me.fenveto.core_selsatra.feature.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsatra.elfa.R;

public class JavaFragmentAgendaList_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private JavaFragmentAgendaList target;

    /**
     * Every lookup is required: if an id is absent under source, or its view has another class,
     * the ButterKnife helper throws and the quoted field description names the field in the error.
     * iSponsoredBlock uses the untyped lookup because its field is a plain View.
     */
    public JavaFragmentAgendaList_ViewBinding(JavaFragmentAgendaList target, View source) {
        this.target = target;

        target.tvSponsored = Utils.findRequiredViewAsType(source, R.id.tvSponsored, "field 'tvSponsored'", TextView.class);
        target.iSponsoredBlock = Utils.findRequiredView(source, R.id.iSponsoredBlock, "field 'iSponsoredBlock'");
        target.mTvAgendaTime = Utils.findRequiredViewAsType(source, me.fenveto.core_selsatra.R.id.tvAgendaTime, "field 'mTvAgendaTime'", TextView.class);
        target.mTvAgendaText = Utils.findRequiredViewAsType(source, me.fenveto.core_selsatra.R.id.tvAgendaText, "field 'mTvAgendaText'", TextView.class);
        target.mTvAgendaCalendar = Utils.findRequiredViewAsType(source, me.fenveto.core_selsatra.R.id.tvAgendaCalendar, "field 'mTvAgendaCalendar'", ImageView.class);
        target.mGAgendaSession = Utils.findRequiredViewAsType(source, me.fenveto.core_selsatra.R.id.gAgendaSession, "field 'mGAgendaSession'", Group.class);
        target.tracksContainer = Utils.findRequiredViewAsType(source, R.id.tracks_container, "field 'tracksContainer'", LinearLayout.class);
        target.gLocation = Utils.findRequiredViewAsType(source, me.fenveto.core_selsatra.R.id.gLocation, "field 'gLocation'", Group.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, me.fenveto.core_selsatra.R.id.tvLocation, "field 'tvLocation'", TextView.class);
        target.clSponsored = Utils.findRequiredViewAsType(source, R.id.clSponsored, "field 'clSponsored'", ConstraintLayout.class);
        target.imSponsoredArrow = Utils.findRequiredViewAsType(source, R.id.imSponsoredArrow, "field 'imSponsoredArrow'", ImageView.class);
        target.imSponsored = Utils.findRequiredViewAsType(source, R.id.imSponsored, "field 'imSponsored'", ImageView.class);
    }

    @Override
    public void unbind() {
        JavaFragmentAgendaList target = this.target;
        // A second unbind throws IllegalStateException, so callers must unbind once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After clearing, the holder no longer references the views; calling init afterwards would
        // throw NullPointerException on the first view access.
        target.tvSponsored = null;
        target.iSponsoredBlock = null;
        target.mTvAgendaTime = null;
        target.mTvAgendaText = null;
        target.mTvAgendaCalendar = null;
        target.mGAgendaSession = null;
        target.tracksContainer = null;
        target.gLocation = null;
        target.tvLocation = null;
        target.clSponsored = null;
        target.imSponsoredArrow = null;
        target.imSponsored = null;
    }
}
