/*
 * Robolectric tests drive the own-profile screens against TestServer, then read the result back
 * from the server through ApiClient. Each test starts the server and signs in, which gives a
 * username and a token. profile(token) fetches the stored profile, so assertions check server
 * state and not only the UI. A screen that a click starts is built from the intent its parent
 * started, so every click comes before its build. Code checks pick a wrong code by comparing it
 * with the real one, so the wrong code can never match.
 */
package com.melroza.gc365.settings

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.melroza.gc365.MainActivity
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.api.ApiClient
import com.melroza.gc365.api.UserProfile
import com.melroza.gc365.main.SignIn
import com.melroza.gc365.main.openTab
import com.melroza.gc365.ui.activities.CropImageActivity
import com.melroza.gc365.ui.activities.EditProfileActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The own profile from the profile tab and settings: editing it, and changing the email and mobile number with their codes. */
@RunWith(RobolectricTestRunner::class)
class SettingsProfileTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Blocks on the API call and force-unwraps both the body and its profile, so a failed or empty
     * response throws instead of giving null. Tests call it again and again inside waitFor to poll
     * until the server shows a change.
     */
    private fun profile(token: String): UserProfile = runBlocking { ApiClient.service.getProfile(token).body()!!.profile!! }

    @Test
    fun editedNameAndBioShowOnProfileTab() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().openTab(R.id.tabProfile, 4)
        // Empties the queue of started activities, so the next one taken is the one that the Edit
        // Profile click starts.
        shadowOf(main.get()).clearNextStartedActivities()
        main.get().findViewById<View>(R.id.btnEditProfile).performClick()
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, main.get().awaitStarted()).setup().get()
        // Waits for the loaded profile to fill the name field, so the edits below go into a form
        // that has finished loading.
        TestServer.waitFor { edit.binding.etEditFullName.text.isNotEmpty() }
        edit.binding.etEditFullName.setText("Renamed Person")
        edit.binding.etEditBio.setText("Tea, trains and chess")
        edit.binding.btnSaveProfile.performClick()
        // Saving finishes the screen at once. The server update is polled for below because it
        // arrives later.
        assertTrue(edit.isFinishing)
        TestServer.waitFor { profile(token).fullName == "Renamed Person" }
        assertEquals("Tea, trains and chess", profile(token).bio)

        // The pause and resume cycle is what the test relies on to make the profile tab show the
        // saved name and bio.
        main.pause().resume()
        TestServer.waitFor { main.get().findViewById<TextView>(R.id.tvProfileFullName).text.toString() == "Renamed Person" }
        val bio = main.get().findViewById<TextView>(R.id.tvProfileBio)
        assertEquals(View.VISIBLE, bio.visibility)
        assertEquals("Tea, trains and chess", bio.text.toString())
    }

    @Test
    fun savingWithoutBirthDateStillUpdatesServer() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        TestServer.waitFor { edit.binding.etEditFullName.text.isNotEmpty() }
        // An empty birth date must not block the save. The server keeps the date it already had,
        // which is asserted as 2000-01-01.
        edit.binding.etEditDob.setText("")
        edit.binding.etEditFullName.setText("No Birthday")
        edit.binding.btnSaveProfile.performClick()
        TestServer.waitFor { profile(token).fullName == "No Birthday" }
        assertEquals("2000-01-01", profile(token).dob)
    }

    /**
     * Native graphics mode gives a real Bitmap, so the picked photo is truly encoded as JPEG for
     * the crop screen to read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedAndCroppedAvatarIsUploadedAndShownOnProfileTab() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().openTab(R.id.tabProfile, 4)
        shadowOf(main.get()).clearNextStartedActivities()
        main.get().findViewById<View>(R.id.btnEditProfile).performClick()
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, main.get().awaitStarted()).setup().get()
        edit.binding.btnChangePhoto.performClick()
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = File(app.cacheDir, "picked.jpg")
        // A 320 x 240 single-colour JPEG in the cache directory serves as the gallery pick. Its
        // file Uri is handed back as the GET_CONTENT result.
        val bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 80, 40)) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // Accepting the pick makes the edit screen start CropImageActivity for a result. That
        // intent is used to build the crop activity.
        val cropRequest = shadowOf(edit).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, cropRequest.intent.component?.className)
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropRequest.intent).setup().get()
        // The Apply tap is repeated inside waitFor until the crop screen finishes, so a tap made
        // too early does not fail the test. The crop screen's result code and intent are then
        // passed back to the edit screen.
        TestServer.waitFor { crop.findViewById<View>(R.id.btnCropApply).performClick(); crop.isFinishing }
        shadowOf(edit).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // The cropped result opens a confirmation dialog. Its upload button sends the avatar, and
        // a non-blank profilePic on the server confirms the upload.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.btnConfirmUpload).performClick()
        TestServer.waitFor { !profile(token).profilePic.isNullOrBlank() }

        main.pause().resume()
        // After resuming, the tab shows the image view and hides the initial-letter placeholder.
        TestServer.waitFor { main.get().findViewById<View>(R.id.ivProfileAvatar).visibility == View.VISIBLE }
        assertEquals(View.GONE, main.get().findViewById<View>(R.id.tvProfileAvatarInitial).visibility)
    }

    @Test
    fun changeEmailFromSettingsWithCodeToCurrentEmail() {
        TestServer.start()
        val (me, token) = SignIn.signedIn(app)
        val settings = openSettings()
        settings.findViewById<View>(R.id.rowChangeEmail).performClick()
        val entry = awaitDialog("Change Email Address")
        // The new address is built from the username, so it is unique to this account.
        entry.window!!.decorView.all<TextInputEditText>().single().setText("fresh.$me@example.com")
        entry.tap("Continue")
        awaitDialog("Verification Method").tap("Verify via Current Email")
        val verify = awaitDialog("Verify Code")
        val code = verify.window!!.decorView.all<EditText>().single()
        // A wrong code is chosen by comparing it with the server's real code: if the real code is
        // 000000 the test enters 111111, otherwise 000000, so it can never match.
        code.setText(if (TestServer.code("CHANGE_EMAIL", me) == "000000") "111111" else "000000")
        verify.tap("Verify")
        // The error line is found by its danger-red text colour. While it shows and the server
        // still holds the old address, the wrong code has been refused.
        val error = verify.window!!.decorView.all<TextView>().first { it.currentTextColor == settings.getColor(R.color.danger_red) }
        TestServer.waitFor { error.visibility == View.VISIBLE }
        assertEquals("$me@example.com", profile(token).email)

        // The real code then succeeds: the dialog closes and the server holds the new address.
        code.setText(TestServer.code("CHANGE_EMAIL", me))
        verify.tap("Verify")
        TestServer.waitFor { !verify.isShowing }
        assertEquals("fresh.$me@example.com", profile(token).email)
    }

    @Test
    fun changeEmailFromEditProfileShowsNewAddress() {
        TestServer.start()
        val (me, token) = SignIn.signedIn(app)
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // Waits until the loaded profile fills the email field with the signed-in address.
        TestServer.waitFor { edit.binding.etEditEmail.text.toString() == "$me@example.com" }
        edit.binding.btnChangeEmail.performClick()
        val entry = awaitDialog("Change email")
        // Entering the current address is refused on the screen, with an error set on the input
        // layout. The dialog stays open, so a different address can be typed into it.
        entry.window!!.decorView.all<TextInputEditText>().single().setText("$me@example.com")
        entry.tap("Continue")
        assertEquals("Please enter a different email address", entry.window!!.decorView.all<com.google.android.material.textfield.TextInputLayout>().single().error)
        entry.window!!.decorView.all<TextInputEditText>().single().setText("moved.$me@example.com")
        entry.tap("Continue")
        awaitDialog("Verification Method").tap("Verify via Current Email")
        val verify = awaitDialog("Enter the code")
        verify.window!!.decorView.all<EditText>().single().setText(TestServer.code("CHANGE_EMAIL", me))
        verify.tap("Verify")
        TestServer.waitFor { !verify.isShowing }
        // The edit screen's field and the server profile must both show the new address.
        assertEquals("moved.$me@example.com", edit.binding.etEditEmail.text.toString())
        assertEquals("moved.$me@example.com", profile(token).email)
    }

    @Test
    fun changeMobileFromSettingsWithSmsCode() {
        TestServer.start()
        val (_, token) = SignIn.signedIn(app)
        // The device is made to report telephony for this mobile-change flow.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        val settings = openSettings()
        settings.findViewById<View>(R.id.rowChangeMobile).performClick()
        // The settings row starts EditProfileActivity, and building it opens the change-mobile
        // dialog without a further click.
        val intent = settings.awaitStarted()
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        // Builds a 10-digit number that starts with 9 from the clock's nanoseconds, so numbers
        // rarely repeat between runs. For example, a remainder of 42 gives 9000000042.
        val number = "9" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')
        val entry = awaitDialog("Change mobile number")
        entry.window!!.decorView.all<EditText>().single().setText(number)
        entry.tap("Send OTP")
        val verify = awaitDialog("Verify mobile number")
        val code = verify.window!!.decorView.all<EditText>().single()
        // The server's code is looked up by the +91 form of the number.
        val right = TestServer.code("CHANGE_PHONE", "+91$number")
        code.setText("123") // refused on the screen, nothing sent
        verify.tap("Verify")
        assertTrue(verify.window!!.decorView.withText("Enter 6-digit code")!!.isShown)
        // The same wrong-code choice as in the email test, this time sent to the server.
        code.setText(if (right == "000000") "111111" else "000000")
        verify.tap("Verify")
        // The server refuses the wrong code, an error is shown, and the phone number stays
        // unchanged.
        TestServer.waitFor { verify.window!!.decorView.withText("Invalid verification code")?.isShown == true }
        assertTrue(profile(token).phoneNumber != "+91$number")
        code.setText(right)
        verify.tap("Verify")
        TestServer.waitFor { !verify.isShowing }
        assertEquals("+91$number", edit.binding.etEditPhone.text.toString())
        assertEquals("+91$number", profile(token).phoneNumber)
    }

    @Test
    fun changeMobileDialogRejectsShortAndWrongLengthNumbers() {
        TestServer.start()
        SignIn.signedIn(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openTab(R.id.tabProfile, 4)
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<View>(R.id.btnEditProfile).performClick()
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, main.awaitStarted()).setup().get()
        edit.binding.btnChangePhone.performClick()
        val entry = awaitDialog("Change mobile number")
        val input = entry.window!!.decorView.all<EditText>().single()
        // Five digits give the general invalid-number message and eight digits give the 10-digit
        // message. In both cases the button keeps its Send OTP label.
        input.setText("98765")
        entry.tap("Send OTP")
        assertTrue(entry.window!!.decorView.withText("Please enter a valid mobile number")!!.isShown)
        input.setText("98765432") // +91 numbers have exactly 10 digits
        entry.tap("Send OTP")
        assertTrue(entry.window!!.decorView.withText("Please enter a valid 10-digit mobile number")!!.isShown)
        assertEquals("Send OTP", (entry.window!!.decorView.withText("Send OTP") as TextView).text.toString())
    }
}
