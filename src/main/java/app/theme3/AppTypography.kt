/*
 * Defines the app's one set of text styles by filling every slot of the Typography holder with a
 * TextStyle built on the shared FontFamilies.family. The seven heading styles h0 to h6 are all
 * bold and step down in size from 29sp to 14sp. The remaining seven slots mix normal and bold
 * weights between 11sp and 18sp. Every style turns off line-height trimming and chooses either
 * bottom or proportional alignment, so the spacing around glyphs is fixed here and not by the
 * screens that use the styles.
 */
package app.theme3

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

/**
 * Because AppTypography is an object, typography is built once, when the object is first accessed,
 * and every reader shares that same Typography instance.
 */
object AppTypography {
    /**
     * Most styles set letterSpacing to minus one hundredth of fontSize; for example, h0 at 29sp
     * gets -0.29sp. Overline and badge use plus one hundredth instead, so 13sp gives 0.13sp, and
     * buttonLead uses -0.16sp at 18sp. Trim.None keeps the extra line height on the first and last
     * lines as well as between lines. With Alignment.Bottom, which h0, h1 and h3 use, the space
     * beyond the glyphs' own height goes above them. Proportional splits that space by ascent and
     * descent. For example, h1 draws 26sp text in a 32sp line. FontWeight.Bold and
     * FontWeight.Normal select the bold and regular faces registered in FontFamilies.family.
     */
    val typography = Typography(
        h0 = TextStyle(
            fontFamily = FontFamilies.family,
            fontWeight = FontWeight.Bold,
            fontSize = 29.sp,
            lineHeight = 32.5.sp,
            lineHeightStyle = LineHeightStyle(
                trim = LineHeightStyle.Trim.None,
                alignment = LineHeightStyle.Alignment.Bottom
            ),
            letterSpacing = (-0.29).sp
        ),
        h1 = TextStyle(
            fontFamily = FontFamilies.family,
            fontWeight = FontWeight.Bold,
            fontSize = 26.sp,
            lineHeight = 32.sp,
            lineHeightStyle = LineHeightStyle(
                trim = LineHeightStyle.Trim.None,
                alignment = LineHeightStyle.Alignment.Bottom
            ),
            letterSpacing = (-0.26).sp
        ),
        h2 = TextStyle(
            fontFamily = FontFamilies.family,
            fontWeight = FontWeight.Bold,
            fontSize = 23.sp,
            lineHeight = 32.sp,
            lineHeightStyle = LineHeightStyle(
                trim = LineHeightStyle.Trim.None,
                alignment = LineHeightStyle.Alignment.Proportional
            ),
            letterSpacing = (-0.23).sp
        ),
        h3 = TextStyle(
            fontFamily = FontFamilies.family,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            lineHeight = 24.sp,
            lineHeightStyle = LineHeightStyle(
                trim = LineHeightStyle.Trim.None,
                alignment = LineHeightStyle.Alignment.Bottom
            ),
            letterSpacing = (-0.2).sp
        ),
        h4 = TextStyle(
            fontFamily = FontFamilies.family,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            lineHeight = 24.sp,
            lineHeightStyle = LineHeightStyle(
                trim = LineHeightStyle.Trim.None,
                alignment = LineHeightStyle.Alignment.Proportional
            ),
            letterSpacing = (-0.18).sp
        ),
        h5 = TextStyle(
            fontFamily = FontFamilies.family,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            lineHeightStyle = LineHeightStyle(
                trim = LineHeightStyle.Trim.None,
                alignment = LineHeightStyle.Alignment.Proportional
            ),
            letterSpacing = (-0.16).sp
        ),
        h6 = TextStyle(
            fontFamily = FontFamilies.family,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            lineHeight = 20.5.sp,
            lineHeightStyle = LineHeightStyle(
                trim = LineHeightStyle.Trim.None,
                alignment = LineHeightStyle.Alignment.Proportional
            ),
            letterSpacing = (-0.14).sp
        ),
        body = TextStyle(
            fontFamily = FontFamilies.family,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            lineHeight = 24.25.sp,
            lineHeightStyle = LineHeightStyle(
                trim = LineHeightStyle.Trim.None,
                alignment = LineHeightStyle.Alignment.Proportional
            ),
            letterSpacing = (-0.16).sp
        ),
        bodyLead = TextStyle(
            fontFamily = FontFamilies.family,
            fontWeight = FontWeight.Normal,
            fontSize = 18.sp,
            lineHeight = 24.sp,
            lineHeightStyle = LineHeightStyle(
                trim = LineHeightStyle.Trim.None,
                alignment = LineHeightStyle.Alignment.Proportional
            ),
            letterSpacing = (-0.18).sp
        ),
        button = TextStyle(
            fontFamily = FontFamilies.family,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            lineHeightStyle = LineHeightStyle(
                trim = LineHeightStyle.Trim.None,
                alignment = LineHeightStyle.Alignment.Proportional
            ),
            letterSpacing = (-0.16).sp
        ),
        buttonLead = TextStyle(
            fontFamily = FontFamilies.family,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            lineHeight = 24.sp,
            lineHeightStyle = LineHeightStyle(
                trim = LineHeightStyle.Trim.None,
                alignment = LineHeightStyle.Alignment.Proportional
            ),
            letterSpacing = (-0.16).sp
        ),
        caption = TextStyle(
            fontFamily = FontFamilies.family,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            lineHeight = 20.05.sp,
            lineHeightStyle = LineHeightStyle(
                trim = LineHeightStyle.Trim.None,
                alignment = LineHeightStyle.Alignment.Proportional
            ),
            letterSpacing = (-0.14).sp
        ),
        overline = TextStyle(
            fontFamily = FontFamilies.family,
            fontWeight = FontWeight.Bold,
            fontSize = 13.sp,
            lineHeight = 16.sp,
            lineHeightStyle = LineHeightStyle(
                trim = LineHeightStyle.Trim.None,
                alignment = LineHeightStyle.Alignment.Proportional
            ),
            letterSpacing = (0.13).sp
        ),
        badge = TextStyle(
            fontFamily = FontFamilies.family,
            fontWeight = FontWeight.Bold,
            fontSize = 11.sp,
            lineHeight = 16.sp,
            lineHeightStyle = LineHeightStyle(
                trim = LineHeightStyle.Trim.None,
                alignment = LineHeightStyle.Alignment.Proportional
            ),
            letterSpacing = (0.11).sp
        )
    )
}
