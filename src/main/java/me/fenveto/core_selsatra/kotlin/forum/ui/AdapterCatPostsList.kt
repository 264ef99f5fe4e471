/*
 * Binds forum category rows in a paged list. Each ModelCatPost row shows its name, a join toggle,
 * post and reply counts, a preview of the last active post with a new badge, and an optional
 * sponsored or pinned banner. The join toggle changes the row at once, reports the new state
 * through followBlock, then writes it to the stored category record. Tapping the row hides the new
 * badge and opens that category's posts list, and page requests go to the presenter.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.selsatra.gen_models.createOrUpdate
import com.selsatra.gen_models.findByCategoryId
import com.selsatra.gen_models.findById
import com.selsatra.gen_models.isEmptyPostLast
import com.selsatra.gen_models.isFollow
import com.selsatra.gen_models.isPinToTop
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble

import de.hdodenhof.circleimageview.CircleImageView

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterFragment
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._intents.IntentForum
import me.fenveto.core_selsatra.kotlin._intents.postsList
import me.fenveto.core_selsatra.kotlin._utils.HelperDate
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPost
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPost

/**
 * followBlock is called with the new follow state and the category id each time the join area is
 * tapped.
 */
class AdapterCatPostsList(@LayoutRes layoutRes: Int,
                          fragment: BaseFragment,
                          private val followBlock: (Boolean, String) -> Unit):
        BaseAdapterFragment(layoutRes, fragment) {

    // The last active post counts as new while it isn't stored locally for the category
    private fun isNew(categoryId: String, forumId: String): Boolean {
        // Looks for forumId among the posts stored locally for categoryId: an empty local list, or
        // one without that id, yields true, so the badge shows.
        return ModelPost.findByCategoryId(categoryId)
                .firstOrNull { it.id == forumId } == null
    }

    override fun onBindViewHolder(holder: View, model: Any, position: Int) {
        // The badge tint is set before the type check, so it is applied whatever the model type.
        holder.findViewById<TextView>(R.id.tvForumCategoryNew).backgroundTintList =
                ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.badgePinBackground))
        when(model) {
            is ModelCatPost -> {
                holder.findViewById<TextView>(R.id.tvForumCategoryName).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.usernameCategoryTitle))
                holder.findViewById<TextView>(R.id.tvForumCategoryName).text = model.name
                // The toggle first shows the follow state the model holds at bind time.
                updateFollowUI(holder, model.isFollow())
                holder.findViewById<ConstraintLayout>(R.id.joinLayout).setOnClickListener {
                    // The state is read from the model when the tap happens, not at bind time, so
                    // the UI, the callback and both model updates get the same flipped value.
                    val newState = !model.isFollow()
                    updateFollowUI(holder, newState)
                    followBlock.invoke(newState, (model as ModelCatPost).id)
                    ModelCatPost.setFollow(model as ModelCatPost, newState)
                    // Besides the bound instance, the stored record with the same id is updated
                    // and saved. If no record matches, only the bound instance changes.
                    ModelCatPost.findById((model as ModelCatPost).id)
                            .firstOrNull()?.let {
                                ModelCatPost.setFollow(it, newState)
                                it.createOrUpdate()
                            }
                }

                val resources = fragment.resources
                // Both parts are quantity strings joined by a bullet. For example, count 3 and
                // replyCount 10 pick the plural forms for 3 and 10. The toInt calls set the plural
                // quantity as well as the shown number.
                holder.findViewById<TextView>(R.id.tvForumCategoryCount).text = (
                        resources.getQuantityString(R.plurals.forum_plurals_forum_posts, model.count.toInt(), model.count.toInt()) + "  •  " +
                        resources.getQuantityString(R.plurals.common_replies_all_caps_views, model.replyCount.toInt(), model.replyCount.toInt()))

                // A category with no last post hides the preview group and the new badge together.
                if(model.isEmptyPostLast()) {
                    holder.findViewById<Group>(R.id.grLastPost).visibility = View.GONE
                    holder.findViewById<TextView>(R.id.tvForumCategoryNew).visibility = View.GONE
                }
                else {
                    holder.findViewById<Group>(R.id.grLastPost).visibility = View.VISIBLE
                    holder.findViewById<TextView>(R.id.tvForumCategoryNew).visibility = View.VISIBLE
                    // This overwrites the VISIBLE set just above, so the badge shows only when
                    // isNew finds no local copy of the last active post.
                    holder.findViewById<TextView>(R.id.tvForumCategoryNew).visibility =
                            if (isNew(model.id, model.lastActiveForum.forumId)) View.VISIBLE else View.GONE


                    BaseGlide.loadUser(holder.context, model.lastActiveForum.user.logo)
                            .into(holder.findViewById<CircleImageView>(R.id.ivForumCategoryUserIcon))

                    holder.findViewById<TextView>(R.id.tvForumCategoryUserName).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.usernameCategoryTitle))
                    holder.findViewById<TextView>(R.id.tvForumCategoryUserName).text = model.lastActiveForum.user.visibleUsername
                    holder.findViewById<TextView>(R.id.tvForumCategoryText).text = model.lastActiveForum.forumText
                    // The created value is converted to Long and passed to getTimeAgo for a
                    // relative time label.
                    holder.findViewById<TextView>(R.id.tvForumCategoryDate).text = HelperDate.getTimeAgo(model.lastActiveForum.created.toLong())
                }
                // Reset to GONE on every bind because row views are reused, so a row would
                // otherwise keep the banner of an earlier category. Sponsored is checked first, so
                // a sponsored and pinned category shows only the sponsored banner.
                holder.findViewById<ConstraintLayout>(R.id.clSponsoredBlock).visibility = View.GONE
                if (model.sponsoredBy.isNotEmpty()) {
                    holder.findViewById<ConstraintLayout>(R.id.clSponsoredBlock).visibility = View.VISIBLE
                    holder.findViewById<ConstraintLayout>(R.id.clSponsored).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.badgeSponsoredBackground))
                    holder.findViewById<ImageView>(R.id.imSponsoredArrow).setImageResource(R.drawable.news_sponsored_arrow)
                    holder.findViewById<ImageView>(R.id.imSponsoredArrow).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.badgeSponsoredBackground))
                    holder.findViewById<ImageView>(R.id.imSponsored).setImageResource(R.drawable.news_star)
                    holder.findViewById<ImageView>(R.id.imSponsored).setColorFilter(ContextCompat.getColor(context, R.color.colorWhite))
                    holder.findViewById<TextView>(R.id.tvSponsored).text = context.getString(R.string.news_sponsored, model.sponsoredBy)
                } else if (model.isPinToTop()) {
                    holder.findViewById<ConstraintLayout>(R.id.clSponsoredBlock).visibility = View.VISIBLE
                    holder.findViewById<ConstraintLayout>(R.id.clSponsored).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.badgePinBackground))
                    holder.findViewById<ImageView>(R.id.imSponsoredArrow).setImageResource(R.drawable.news_pinned_arrow)
                    // Unlike the sponsored arrow, the pinned arrow's filter names SRC_ATOP
                    // explicitly.
                    holder.findViewById<ImageView>(R.id.imSponsoredArrow).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.badgePinBackground), PorterDuff.Mode.SRC_ATOP)
                    holder.findViewById<ImageView>(R.id.imSponsored).setImageResource(R.drawable.news_img_pin)
                    holder.findViewById<ImageView>(R.id.imSponsored).setColorFilter(ContextCompat.getColor(context, R.color.colorWhite))
                    holder.findViewById<TextView>(R.id.tvSponsored).text = context.getString(R.string.news_pinned_post)
                }


                // Hiding the badge here is local to the row view. A later bind recomputes it from
                // isNew, so the badge can return unless the post has been stored by then.
                holder.findViewById<ConstraintLayout>(R.id.clickBlock).setOnClickListenerFixDouble { view ->
                    holder.findViewById<TextView>(R.id.tvForumCategoryNew).visibility = View.GONE
                    view.context.startActivity(IntentForum.postsList(view.context,
                            (model as ModelCatPost).id, (model as ModelCatPost).name, (model as ModelCatPost).chapterId))
                }
            }
        }
    }

    private fun updateFollowUI(view: View, isFollow: Boolean) {
        // Joined rows use the system gray colour and the joined label. Rows not joined use the
        // configured title colour and the join action, and the icon gets the same colour as the
        // text.
        val textColor = if (isFollow) {
            ContextCompat.getColor(view.context, R.color.colorSystemGray)
        }
        else {
            UtilsColor.parseColorConfig(ModelConfigColor.configColor?.usernameCategoryTitle)
        }
        view.findViewById<TextView>(R.id.addText).setTextColor(textColor)
        view.findViewById<ImageView>(R.id.addButton).setColorFilter(textColor)
        view.findViewById<TextView>(R.id.addText).text = view.resources.getString(if (!isFollow) R.string.hl_dialog_action_join else R.string.hl_joined)
    }

    /**
     * Forwards the page number to the presenter, which this cast requires to be a
     * PresenterCatPostsList.
     */
    override fun onNexPage(page: Int) {
        (presenter as PresenterCatPostsList).updateListPage(page)
    }
}
