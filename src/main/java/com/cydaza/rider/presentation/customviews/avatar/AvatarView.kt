/*
 * Shows a user's avatar as a FrameLayout around a LoaderImageView, plus an optional coloured alert
 * bubble in the top-right corner. updateUser picks a LayerDrawable by configuration.type, fills
 * its acronym and menu layers at once, and fills the avatar layer when the image load calls back.
 * bindUser first maps UserData to a DomainUser and then follows the same path. Both draw passes
 * clip out a circle slightly larger than the bubble, so the content keeps a transparent ring
 * around it. Accessibility state is applied again on every updateUser call.
 */
package com.cydaza.rider.presentation.customviews.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.cydaza.rider.R
import com.cydaza.rider.common.text.Acronyms
import com.cydaza.rider.domain.user.DomainUser
import com.cydaza.rider.domain.user.NotificationSubscription
import com.cydaza.rider.domain.user.PhoneNumber
import com.cydaza.rider.domain.user.UserLoyaltyProgram
import com.cydaza.rider.domain.user.UserSource
import com.cydaza.rider.presentation.customviews.loader.LoaderImageView
import com.cydaza.rider.presentation.profile.UserData
import com.cydaza.rider.presentation.utils.BitmapLoader
import com.cydaza.rider.presentation.utils.ContextDrawables
import com.cydaza.rider.presentation.utils.DimensionUtils
import com.cydaza.rider.presentation.utils.ImageLoader
import kotlin.math.abs
import kotlin.math.min

class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Only the loader is updated on assignment; a new type takes effect at the next updateUser
     * whose user differs from lastUserLoaded.
     */
    var configuration: AvatarViewConfiguration = AvatarViewConfiguration(AvatarColors.Default())
        set(value) {
            field = value
            updateLoaderState()
        }

    private var alertBubbleVisible: Boolean = false
    /**
     * Read once here and replaced by showAlertBubble; drawAlertBubble copies it into the paint
     * before each draw.
     */
    private var alertBubbleColor: Int = resources.getColor(R.color.text_fb_negative)
    private val alertBubblePaint: Paint = Paint().apply {
        isAntiAlias = true
        color = alertBubbleColor
    }
    /**
     * Compared with != in updateUser, so passing an equal user skips the drawable rebuild.
     */
    var lastUserLoaded: DomainUser? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.avatar_layout, this, true)
        // FrameLayout skips its own draw by default; without this, draw() would not run and the
        // bubble would never be painted.
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        drawWithAlertBubbleClip(canvas) {
            super.dispatchDraw(canvas)
        }
    }

    /**
     * super.draw also triggers dispatchDraw, which applies the same clip to the children. The
     * bubble is drawn after the clip is restored, so it is not cut away.
     */
    override fun draw(canvas: Canvas) {
        drawWithAlertBubbleClip(canvas) {
            super.draw(canvas)
        }
        drawAlertBubble(canvas)
    }

    /**
     * Accessibility services are told this view is a Button.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    /**
     * Replaces the whole image, including any layered drawable set by updateUser; nothing happens
     * on failure.
     */
    fun loadAvatarImage(urlString: String) {
        val bitmapLoader = BitmapLoader(context)
        bitmapLoader.load(urlString) { success, bitmap ->
            if (success) {
                val imageView: LoaderImageView = requireViewById(R.id.avatarImageView)
                imageView.setImageBitmap(bitmap!!)
            }
        }
    }

    fun hideLoader() {
        val imageView: LoaderImageView = requireViewById(R.id.avatarImageView)
        imageView.hideLoader()
    }

    private fun updateLoaderState() {
        // Update loader state based on configuration
        if (!configuration.loaderEnabled) {
            val imageView: LoaderImageView = requireViewById(R.id.avatarImageView)
            imageView.hideLoader()
        }
    }

    /**
     * The centre is half the avatarSize in from the top and right edges, with a radius of half of
     * it, so the circle touches both edges and its diameter equals avatarSize.
     */
    private fun drawAlertBubble(canvas: Canvas?) {
        if (alertBubbleVisible) {
            alertBubblePaint.color = alertBubbleColor
            val bubbleX = width - avatarSize / 2f
            val bubbleY = avatarSize / 2f
            val bubbleRadius = avatarSize / 2f
            canvas?.drawCircle(bubbleX, bubbleY, bubbleRadius, alertBubblePaint)
        }
    }

    // Leaves a transparent ring around the alert bubble by clipping it out of the drawn content
    private fun drawWithAlertBubbleClip(canvas: Canvas?, drawMethod: () -> Unit) {
        if (alertBubbleVisible) {
            // The clip radius is the bubble radius plus the stroke width. With a radius of 6 and a
            // stroke of 2 it becomes 8, which leaves a 2-unit ring clear around the bubble.
            val clipPath = Path()
            clipPath.addCircle(
                width - avatarSize / 2f,
                avatarSize / 2f,
                avatarSize / 2f + alertBubbleStrokeWidth,
                Path.Direction.CW
            )
            canvas?.save()
            canvas?.clipPath(clipPath, Region.Op.DIFFERENCE)
            drawMethod()
            canvas?.restore()
        } else {
            drawMethod()
        }
    }

    fun setAvatarDrawable(drawable: Drawable) {
        requireViewById<LoaderImageView>(R.id.avatarImageView).setImageDrawable(drawable)
    }

    private fun setMenuDrawable(layerDrawable: LayerDrawable, drawable: Drawable?) {
        layerDrawable.setDrawableByLayerId(R.id.menu, drawable)
        layerDrawable.invalidateSelf()
    }

    private fun setAcronymDrawable(layerDrawable: LayerDrawable, drawable: Drawable?) {
        layerDrawable.setDrawableByLayerId(R.id.acronym, drawable)
        layerDrawable.invalidateSelf()
    }

    /**
     * The background colour comes from a hash of the email, so the same email always gets the same
     * colour. The text uses the configuration background colour, and the label is Acronyms.create
     * of the full name limited to 2.
     */
    private fun buildTextDrawable(user: DomainUser): Drawable {
        return AcronymDrawableBuilder(context)
            .color(getAvatarColor(user.email))
            .textColor(configuration.colors.background)
            .shape(configuration.colors.foreground)
            .text(Acronyms.create(user.fullName, 2))
            .build()
    }

    // Makes gravatar answer with an error instead of a blank default image
    private fun removeGravatarDefaultImage(url: String): String {
        // Only URLs containing gravatar.com are rewritten; every other URL is returned unchanged.
        return if (url.contains("gravatar.com")) {
            url.replace("d=blank", "d=404")
        } else {
            url
        }
    }

    fun showAlertBubble(@ColorRes colorRes: Int) {
        alertBubbleVisible = true
        alertBubbleColor = resources.getColor(colorRes)
        invalidate()
    }

    fun hideAlertBubble() {
        alertBubbleVisible = false
        invalidate()
    }

    /**
     * Only id, first and last name, email and userType come from UserData; every other field gets
     * a fixed default. Two empty names give a full name of a single space.
     */
    fun toDomain(user: UserData): DomainUser {
        return DomainUser(
            user.id,
            "",
            "",
            "${user.firstName} ${user.lastName}",
            user.email,
            PhoneNumber("", "", ""),
            null,
            false,
            "",
            "",
            NotificationSubscription.ALL,
            false,
            false,
            false,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            false,
            UserLoyaltyProgram("", null),
            null,
            null,
            true,
            true,
            true,
            user.userType,
            null,
            null,
            0,
            null,
            null,
            null
        )
    }

    fun bindUser(user: UserData) {
        this.updateUser(toDomain(user))
    }
    fun updateUser(user: DomainUser) {
        // When the user is equal, the existing drawable and any pending image load are left as
        // they are, but accessibilitySetup below still runs.
        if (user != lastUserLoaded) {
            lastUserLoaded = user
            val id = when (configuration.type) {
                AvatarType.NORMAL -> R.drawable.avatar
                AvatarType.MENU -> R.drawable.avatar_menu
                AvatarType.WITH_OVERLAYER -> R.drawable.avatar_with_overlayer
            }
            // The cast requires the layer-list resources to hold layers with the ids acronym, menu
            // and avatar. setDrawableByLayerId returns false and changes nothing when an id is
            // missing.
            val drawable: LayerDrawable = ContextDrawables.getDrawable(context, id) as LayerDrawable
            val imageView: LoaderImageView = requireViewById(R.id.avatarImageView)
            imageView.setImageDrawable(drawable)

            setAcronymDrawable(drawable, buildTextDrawable(user))
            // The burger icon is put in the menu layer for every type; whether it is visible
            // depends on the chosen resource.
            setMenuDrawable(drawable, ContextDrawables.getDrawable(context, R.drawable.ic_burger))
            // This load is asynchronous and writes into this particular LayerDrawable. A result
            // that arrives late for an earlier user only changes that earlier drawable.
            setAvatarImage(context, drawable, user.avatarURL)
        }
        accessibilitySetup()
    }

    private fun drawBackground(bitmap: Bitmap, @ColorRes colorRes: Int): Bitmap {
        // Create a mutable bitmap
        val mutableBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)

        // Create canvas to draw on
        val canvas = Canvas(mutableBitmap)

        // Create a paint object
        val paint = Paint().apply {
            color = ResourcesCompat.getColor(resources, colorRes, null)
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 1f
        }

        // Determine the circle's center and radius
        val cx = bitmap.width / 2f
        val cy = bitmap.height / 2f
        // Using the smaller half keeps the circle inside the bitmap. For example, 100x80 gives a
        // centre of (50, 40) and a radius of 40.
        val radius = min(cx, cy)

        // Draw the circle on the canvas
        canvas.drawCircle(cx, cy, radius, paint)

        // Draw the original bitmap on top of the circle
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        return mutableBitmap
    }


    private fun getAvatarColor(id: String): Int {

        val colorArray = arrayListOf(
            R.color.decoration_blue_love_light,
            R.color.decoration_amber_regular,
            R.color.decoration_orange_regular,
            R.color.decoration_blue_regular
        )
        // hashCode can be negative and % keeps the sign, so abs is needed to keep the index in
        // 0..3. For example, -7 % 4 is -3, which becomes index 3.
        val index = abs(id.hashCode() % colorArray.size)
        return colorArray[index]
    }

    private fun setAvatarImage(context: Context, layer: LayerDrawable, avatarURL: String?) {
        // A null URL is passed on to ImageLoader as null without being rewritten.
        ImageLoader.load(context, if (avatarURL != null) removeGravatarDefaultImage(avatarURL) else null) { success, bitmap ->
            if (success) {
                layer.setDrawableByLayerId(R.id.avatar, BitmapDrawable(context.resources, bitmap?.let { drawBackground(it, R.color.decoration_martinique_01) }))
            } else {
                // On failure, such as a gravatar 404 caused by the rewritten d=404, the avatar
                // layer is set to a transparent drawable.
                layer.setDrawableByLayerId(R.id.avatar, ResourcesCompat.getDrawable(context.resources, R.drawable.transparent_drawable, null))
            }
            // Without this, the view would not redraw with the new layer.
            layer.invalidateSelf()
        }

    }

    fun accessibilitySetup() {
        // Only the MENU type is labelled and exposed to accessibility; the other types are hidden
        // from it.
        if (configuration.type == AvatarType.MENU) {
            this.contentDescription = context.getString(R.string.accessibilitylabel_menu)
            this.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            this.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    companion object {
        /**
         * Both sizes are converted once, when the companion is first used, and shared by every
         * instance.
         */
        private val avatarSize = DimensionUtils.toPx(12)
        private val alertBubbleStrokeWidth = DimensionUtils.toPx(2)
    }

}
