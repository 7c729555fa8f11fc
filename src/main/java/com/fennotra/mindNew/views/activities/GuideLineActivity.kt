/*
 * Shows a fixed set of community guidelines, held as an HTML string, in a text view and closes
 * when the close icon is tapped. The string is a field built once for each instance. onCreate
 * converts it with Html.fromHtml, so the bold headings and paragraph tags show as styled text
 * rather than raw markup. The close listener calls onBackPressed, so closing this screen behaves
 * like the system back action.
 */
package com.fennotra.mindNew.views.activities

import android.os.Bundle
import android.text.Html
import com.fennotra.mind.databinding.ActivityGuidelineBinding
import com.fennotra.mindNew.BaseActivity

class GuideLineActivity :
    BaseActivity<ActivityGuidelineBinding>(ActivityGuidelineBinding::inflate) {

    /**
     * Each heading is a bare <b> with no block tag around it, so the <p> tags alone create the
     * breaks between sections. The pieces are joined with no added spaces, so each piece carries
     * its own leading or trailing space where two words meet.
     */
    private val html = "<b>" +
            " Welcome to Calm Harbor’s Community." + "</b>" +
            "<p>This space supports you to share your experiences, challenges, and joyous moments with a " +
            "supportive and empathetic community to get a little extra support you may need to boost" +
            " your day. </p>" +
            "<p>It’s upon the members to make sure this space remains safe, non-judgmental, and kind. </p>" +
            "<p>Please follow the community guidelines while posting.</p>" +
            "<b>Use respectful language</b>" +
            "<p>Make sure your language is supportive and respectful to all the members. If you " +
            "need to make a strong point, please do so in a decent manner. Remember, there’s another" +
            " person on the other side. </p>" +
            "<b>Personal Information</b>" +
            "<p>Please refrain from giving or asking other member’s personal details. " +
            "Please keep the anonymity of the platform.</p>" +
            "<b>No promotions</b>" +
            "<p>This platform is not to promote websites, blogs, products, or any other kind of" +
            " service. Please make sure you are not posting things intending to sell something." +
            " This space is to share experiences, emotions, and feelings.</p>" +
            "<b>Inappropriate post</b>" +
            "<p>Any posts deemed vulgar, sexual, threatening, trolling, and bullying will be considered" +
            " inappropriate. Please immediately report such posts either within the platform or by" +
            " emailing us at contact@calmharbor.example.</p>" +
            "<b>Profiles and photos</b>" +
            "<p>There are no individual profiles on this platform. There is no option of visiting " +
            "other member’s profiles.You can choose not to display your photo in the community," +
            " and you can switch it off from the settings.</p>" +
            "<b>Nicknames</b>" +
            "<p>To keep your anonymity, you can always change your nickname from the settings.</p>" +
            "<b>A note</b>" +
            "<p>Your journals and mood tracker are different from the community and do not interfere" +
            " or interact with each other. The information posted in journals/ mood tracker doesn’t" +
            " go to the community and vice versa. </p> "

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeFullScreen()
        // Html.fromHtml turns the markup into styled text, and setText then shows bold headings
        // and spaced paragraphs instead of the literal tags.
        rootView.tvHtml.setText(Html.fromHtml(html))
        rootView.ivClose.setOnClickListener{
            onBackPressed()
        }
    }

    /**
     * This override is required by BaseActivity, and nothing on this screen reacts to a
     * subscription change.
     */
    override fun subscriptionUpdated() {
    }


}
