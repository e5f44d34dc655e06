/*
 * Hosts the navigation drawer and navigation graph, and sets up notification channels, billing,
 * ads, consent and crash keys when created. Drawer taps and notification intents both go through
 * the nav controller, with the game to show passed under the "game" argument key. Billing and
 * consent state arrive through LiveData observers tied to this activity's lifecycle. The shared
 * banner view in AdsManager is paused, resumed and destroyed in step with the activity. The
 * premium flag and the consent permission decide whether back shows the no-ads dialog and whether
 * the ad container is emptied.
 */
package com.braravia.tarot.activity

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import app.binding.DrawerBinding
import app.binding.LayoutBinding
import com.google.android.material.navigation.NavigationView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.braravia.tarot.R
import com.braravia.tarot.game.DailyTarotGame
import com.braravia.tarot.game.WeeklyGame
import com.braravia.tarot.manager.AdsManager
import com.braravia.tarot.manager.AppCallbacks
import com.braravia.tarot.manager.BillingHelper
import com.braravia.tarot.manager.ConsentHelper2
import com.braravia.tarot.manager.ConsentManager
import listener.CallbackListener
import reminder.ReminderScheduler
import app.ui.BackCallbackActivity
import app.ui.AdConsentStateObserver
import app.ui.BillingStateObserver
import app.ui.DialogClickListener
import java.util.Locale

/**
 * Lifecycle overrides are final, so subclasses cannot change the startup order set here.
 */
open class MainActivity : BackCallbackActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate and read by onSupportNavigateUp to treat the home destination as top level.
     */
    lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Null until onCreate casts the binding's footer to it; the safe call in
     * onNavigationItemSelected allows for that.
     */
    var drawerLayout: DrawerLayout? = null
    lateinit var binding: DrawerBinding

    /**
     * Shows the no-ads offer over the given activity, and is skipped when that activity is
     * finishing because a dialog window cannot attach to it.
     */
    fun showAdsDialog(activity: Activity) {
        if (!activity.isFinishing) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(activity.getText(R.string.placeholder_title))
            builder.setMessage(activity.getText(R.string.placeholder_content))

            // Back presses and outside taps do not dismiss it, so one of the two buttons must be
            // chosen.
            builder.setCancelable(false)

            builder.setNegativeButton(activity.getString(R.string.later), DialogClickListener(this, 1))

            // Set the positive button with no ads: it starts the purchase
            builder.setPositiveButton(activity.getString(R.string.no_ads), DialogClickListener(this, 0))
            builder.show()
        }

    }

    /**
     * Handles every drawer item itself and always returns true, so the tapped item shows as
     * selected. The drawer then closes even if navigation failed.
     */
    final override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_home -> {
                try {
                    // navigate throws IllegalArgumentException when the action is unknown from the
                    // current destination. It is caught, so the tap only closes the drawer.
                    Navigation.findNavController(this, R.id.nav_host_fragment_content_main).navigate(R.id.action_global_nav_home, null, null)
                } catch (e: IllegalArgumentException) {
                    e.message
                }
            }

            R.id.nav_weekly -> {
                try {
                    // The weekly game is passed as the "game" argument, the same key the
                    // notification path uses. This branch catches any Exception.
                    Navigation.findNavController(this, R.id.nav_host_fragment_content_main).navigate(R.id.action_global_nav_weekly, bundleOf("game" to WeeklyGame()), null)
                } catch (e: Exception) {
                    e.message
                }
            }

            R.id.nav_no_ads -> startActivity(Intent(this, PaywallActivity::class.java))

            R.id.nav_rate_app -> {
                val uri = "market://details?id=$packageName".toUri()
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // NO_HISTORY keeps the store page out of the back stack once the user leaves it,
                // and NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Reached when no app handles market: links, so the same details page opens
                    // over http instead.
                    val outIntent = Intent(Intent.ACTION_VIEW,
                        ("http://play.google.com/store/apps/details?id=$packageName").toUri())
                    startActivity(outIntent)
                }
            }

            // Settings goes to ConsentHelper2.requestConsentForm and does not navigate.
            R.id.nav_settings -> ConsentHelper2.requestConsentForm(this)
        }
        drawerLayout?.close()
        return true
    }

    final override fun onCreate(savedInstanceState: Bundle?) {

        // installSplashScreen has to run before super.onCreate.
        installSplashScreen()

        super.onCreate(savedInstanceState)

        binding = DrawerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The casts expect the content binding to wrap a Toolbar, and fail with ClassCastException
        // for any other layout.
        setSupportActionBar((binding.content as LayoutBinding).view as Toolbar)

        drawerLayout = binding.footer as DrawerLayout
        val navView: NavigationView = binding.header as NavigationView

        // The nav host must already be in the inflated layout, or the cast of a null fragment
        // throws.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration.Builder(
            R.id.nav_home_fragment
        ).setOpenableLayout(drawerLayout).build()

        setupActionBarWithNavController(navController, appBarConfiguration)
        // Order matters: setupWithNavController installs its own item listener, and the call below
        // replaces it so drawer taps reach onNavigationItemSelected.
        NavigationUI.setupWithNavController(navView, navController)

        // Handle menu item selected
        navView.setNavigationItemSelectedListener(this)
        // Channels exist only from Android 8.0. Creating an existing channel again only updates
        // its name and description, so its sound, lights and vibration keep their first values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannels = arrayListOf<NotificationChannel>()
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(
                AudioAttributes.CONTENT_TYPE_SONIFICATION).build()

            val mChannel = NotificationChannel("101", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)

            mChannel.description = getString(R.string.app_description)
            mChannel.setSound(soundUri, audioAttributes)
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            notificationChannels.add(mChannel)

            // Second channel, ID "201", with the same sound, lights and vibration as channel
            // "101".
            val mChannel2 = NotificationChannel("201", getString(R.string.weekly_reminder), NotificationManager.IMPORTANCE_DEFAULT)
            mChannel2.description = getString(R.string.weekly_reminder_description)
            mChannel2.setSound(soundUri, audioAttributes)
            mChannel2.enableLights(true)
            mChannel2.enableVibration(true)
            notificationChannels.add(mChannel2)

            val notificationManager: NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannels(notificationChannels)

        }
        // Android 13 requires new permissions to show notifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS)
        }

        // Load the reading if a notification intent appears. A recreated activity already has it
        // in its restored back stack.
        if (savedInstanceState == null && intent.action != null && intent.action == "daily_tarot") {
            // Both notification actions navigate to nav_tarot_game with a new game under "game".
            // Any other action, or none, leaves the start destination.
            val intent1 = Bundle()
            intent1.putSerializable("game", DailyTarotGame())

            try {
                navController.navigate(R.id.nav_tarot_game, intent1, null)
            } catch (e: IllegalArgumentException) {
                e.message
            }
        } else if (savedInstanceState == null && intent.action != null && intent.action == "weekly_tarot") {
            val intent1 = Bundle()
            intent1.putSerializable("game", WeeklyGame())

            try {
                navController.navigate(R.id.nav_tarot_game, intent1, null)
            } catch (e: IllegalArgumentException) {
                e.message
            }
        }

        // Tags crash reports with the default locale: for en_US, "language" becomes "en_US" and
        // "country" becomes "US".
        val customKeys = FirebaseCrashlytics.getInstance()
        customKeys.setCustomKey("language", Locale.getDefault().toString())
        customKeys.setCustomKey("country", Locale.getDefault().country)

        // Each observer is bound to this activity's lifecycle, so it is removed at destroy and
        // gets the current value whenever it becomes active.
        BillingHelper.billingState.observe(this, BillingStateObserver(1))
        AdsManager.state.observe(this, AdConsentStateObserver(this, customKeys, 0))
        ConsentHelper2.permissionState.observe(this, AdConsentStateObserver(this, customKeys, 1))
        ConsentHelper2.consentState.observe(this, AdConsentStateObserver(this, customKeys, 2))

        BillingHelper.startConnection(applicationContext)

        // Request an update of the consent information
        val paramsBuilder = ConsentRequestParameters.Builder(15)
        paramsBuilder.setConsentDebugSettings(null)
        val params = ConsentRequestParameters(paramsBuilder)
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The arguments are the success listener, then the failure listener. The update is
        // asynchronous, so ConsentHelper2.initialize below may run before it completes.
        consentInformation.requestConsentInfoUpdate(this, params, CallbackListener(consentInformation, 11, this), AppCallbacks(13))

        ConsentHelper2.initialize(this)

        // First launch: ask for permissions, set up the default reminders
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_first_run", true)) {
            // A missing flag counts as first run. The permission request is made only on Android
            // 13 and later, and only while notifications are not granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.POST_NOTIFICATIONS,
                    android.Manifest.permission.RECEIVE_BOOT_COMPLETED), 0)
            }
            // Default reminder times are daily at 09:00 and weekly at 08:00, and both are
            // scheduled right away.
            ReminderScheduler.setDailyReminderTime(this, "09:00", true)
            ReminderScheduler.setWeeklyReminderTime(this, "08:00", true)
            ReminderScheduler.scheduleDailyReminder(this)
            ReminderScheduler.scheduleWeeklyReminder(this)
            // The flag is cleared last, so if any step above throws, the block runs again on the
            // next launch.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("is_first_run", false).apply()
        }
    }

    final override fun onDestroy() {
        // The safe call covers the case where no banner was ever loaded.
        AdsManager.bannerLoader.adView?.destroy()
        super.onDestroy()
    }

    final override fun onPause() {
        // Pairs with onResume, which resumes the banner only for users without premium.
        AdsManager.bannerLoader.adView?.pause()
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()

        // Removing this activity's billing observers first replaces the one added in onCreate and
        // any from earlier resumes, so after each resume exactly one BillingStateObserver(0) is
        // attached.
        val authorization = BillingHelper.billingState
        authorization.removeObservers(this)
        authorization.observe(this, BillingStateObserver(0))

        // Premium is checked on every resume, so a purchase finished on another screen clears the
        // ad area when the user returns.
        if (BillingHelper.premium) {
            // Once paid authorization is obtained, change layout to reflect it.
            // Remove ad view
            resetContainerMargins()
        } else {
            // resume Ads display
            AdsManager.bannerLoader.adView?.resume()
        }
    }

    /**
     * While there is no purchase and the permission is NO_ADS, every back press shows the dialog
     * and never reaches the default handling.
     */
    final override fun handleBackPressed() {
        // Offer the no-ads option when nothing was bought and the consent choice was no ads
        if (!BillingHelper.premium && ConsentHelper2.permissionState.value == ConsentManager.Permission.NO_ADS) {
            // Call the showAdsDialog method with the context of the current activity (this)
            showAdsDialog(this)
        } else {
            // Default back handling otherwise: the offer can't show on a finishing activity.
            super.handleBackPressed()
        }
    }

    final override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
        // Because the drawer is the openable layout, up on the home destination opens the drawer.
        // super runs only when the controller did not handle up.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Does nothing when the layout has no adContainer. Otherwise it empties the container and sets
     * the nav host's bottom margin to 0, so content fills the freed space.
     */
    fun resetContainerMargins() {
        // Ad container below the navigation host
        val adContainer: FrameLayout? = findViewById(R.id.adContainer)

        if (adContainer != null) {
            adContainer.removeAllViews()

            val mainContentFragment: FragmentContainerView = findViewById(R.id.nav_host_fragment_content_main)
            val layoutParams = mainContentFragment.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = 0 // Reset margin
            // Assigning layoutParams back requests a new layout; changing the margin object alone
            // would not.
            mainContentFragment.layoutParams = layoutParams
        }
    }

    companion object {
        @JvmField
        val NONE = 0
    }
}
