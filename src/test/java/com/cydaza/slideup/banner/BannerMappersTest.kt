package com.cydaza.slideup.banner

import app.banner.domain.Banner
import app.banner.domain.DisplayMode
import app.imageloader.ImageSource
import app.imageloader.TextWrapper
import com.cydaza.rider.domain.here.model.Disclaimer
import com.cydaza.rider.domain.here.model.DisclaimerMoreInfo
import com.cydaza.rider.domain.here.model.DisclaimerType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import app.banner.domain.MoreInfo as BannerMoreInfo

/**
 * Jobs 15, 16 and 18 (the journey's disclaimer banner while searching, hired and at drop-off) and 47 (the
 * delivery home's banners): what the slide-up's banner shows (disclaimerToBanner, toBannerModel): a disclaimer's
 * title heads its description, or is the body when it has none, its link opens its deep link, a banner's "more
 * info" is a text only in text mode and an icon otherwise, and the types and styles map by their API values.
 */
class BannerMappersTest {

    private val opened = mutableListOf<String>()

    @Test
    fun aDisclaimerWithADescriptionIsHeadedByItsTitleAndItsLinkOpensTheDeepLink() {
        val content = Disclaimer("Airport pickup", "Meet your driver at door 3", "https://cdn.example/hub.png", DisclaimerType.HUB,
            DisclaimerMoreInfo("How to get there", "cydaza:///hub_instructions?meeting_point_id=mp-1"))
            .disclaimerToBanner(linkAction = { opened += it })

        assertEquals(TextWrapper("Airport pickup"), content.title)
        assertEquals(TextWrapper("Meet your driver at door 3"), content.body)
        assertEquals(ImageSource.UrlSource("https://cdn.example/hub.png"), content.leftIcon)
        assertEquals(Banner.BannerType.HUB, content.type)
        assertEquals(BannerStyle.FEATURED, content.style)
        val moreInfo = content.moreInfo as MoreInfo.TextDisplay
        assertEquals(TextWrapper("How to get there"), moreInfo.text)
        moreInfo.action()
        assertEquals(listOf("cydaza:///hub_instructions?meeting_point_id=mp-1"), opened)
    }

    @Test
    fun aDisclaimerWithoutADescriptionShowsItsTitleAsTheBody() {
        val content = Disclaimer("Prices are higher now", null, null, DisclaimerType.DEFAULT, null).disclaimerToBanner()

        assertNull(content.title)
        assertEquals(TextWrapper("Prices are higher now"), content.body)
        assertNull(content.moreInfo)
        assertNull(content.leftIcon)
        // "default" is no banner type, so the banner has none.
        assertEquals(Banner.BannerType.NONE, content.type)
    }

    @Test
    fun aBannersMoreInfoIsATextOnlyInTextMode() {
        fun banner(display: DisplayMode, style: Banner.BannerStyle) = Banner("Send a package", null,
            BannerMoreInfo("cydaza:///delivery", "Try it", display), style, Banner.BannerType.NOTIFICATION, null, "c-1")
            .toBannerModel { opened += "tapped" }

        val text = banner(DisplayMode.TEXT, Banner.BannerStyle.POSITIVE)
        assertEquals(TextWrapper("Try it"), (text.moreInfo as MoreInfo.TextDisplay).text)
        assertEquals(BannerStyle.POSITIVE_SMALL_IMAGE, text.style)
        assertNull(text.body)

        val cta = banner(DisplayMode.CTA, Banner.BannerStyle.UPSELL)
        assertNull((cta.moreInfo as MoreInfo.IconDisplay).iconRes)
        assertEquals(BannerStyle.FEATURED, cta.style)
        cta.moreInfo!!.action()
        assertEquals(listOf("tapped"), opened)
    }
}
