/*
 * Acts as the main activity of a box-opening game simulator and holds nearly all of the player's
 * state in public fields that its fragments read and change. onCreate restores that state from the
 * default SharedPreferences, works out language and ad defaults, then starts a Firebase Remote
 * Config fetch and a timeout timer. Whichever finishes first marks the config step ready.
 * initialization() runs once the splash screen is also ready; it builds the brawler and trophy
 * road data, shows the first fragments and starts AdMob, Unity Ads and Chartboost. The increase
 * and update methods call savePreferencesData(), which rewrites every persisted field at once.
 * Fragments are found again by their fixed tags, for back-key handling and for refreshing the top
 * bar and profile. Interstitials are throttled by lastInterstitialTime and
 * interstitialIntervalTime, and audio is silenced while one is showing.
 */
package com.selrelin.bsboxsim;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.selrelin.bsboxsim.box.BigBox;
import com.selrelin.bsboxsim.box.Box;
import com.selrelin.bsboxsim.box.CoinBox;
import com.selrelin.bsboxsim.box.DoublerBox;
import com.selrelin.bsboxsim.box.GemBox;
import com.selrelin.bsboxsim.box.MegaBox;
import com.selrelin.bsboxsim.box.SmallBox;
import com.selrelin.bsboxsim.brawlers.Brawler;
import com.selrelin.bsboxsim.fragments.BattleResultFragment;
import com.selrelin.bsboxsim.fragments.BoxObtainFragment;
import com.selrelin.bsboxsim.fragments.BrawlerListFragment;
import com.selrelin.bsboxsim.fragments.BrawlerProfileFragment;
import com.selrelin.bsboxsim.fragments.DisclaimerFragment;
import com.selrelin.bsboxsim.fragments.EditNameFragment;
import com.selrelin.bsboxsim.fragments.ExitConfirmationFragment;
import com.selrelin.bsboxsim.fragments.HomeAdFragment;
import com.selrelin.bsboxsim.fragments.LanguageSelectionFragment;
import com.selrelin.bsboxsim.fragments.LeaderboardFragment;
import com.selrelin.bsboxsim.fragments.ModeSelectionFragment;
import com.selrelin.bsboxsim.fragments.NotificationFragment;
import com.selrelin.bsboxsim.fragments.PlayerProfileFragment;
import com.selrelin.bsboxsim.fragments.PowerPointSelectionFragment;
import com.selrelin.bsboxsim.fragments.ProfileFragment;
import com.selrelin.bsboxsim.fragments.RatingRequestFragment;
import com.selrelin.bsboxsim.fragments.SettingsFragment;
import com.selrelin.bsboxsim.fragments.ShopFragment;
import com.selrelin.bsboxsim.fragments.SplashFragment;
import com.selrelin.bsboxsim.fragments.TopBarFragment;
import com.selrelin.bsboxsim.fragments.TrophyRoadRewardFragment;
import com.selrelin.bsboxsim.fragments.VideoRewardsFragment;
import com.selrelin.bsboxsim.support.BattleResultItem;
import com.selrelin.bsboxsim.support.BrawlerCollection;
import com.selrelin.bsboxsim.support.LeaderboardCollection;
import com.selrelin.bsboxsim.support.SoundRetriever;
import com.selrelin.bsboxsim.support.TextRetriever;
import com.selrelin.bsboxsim.support.TrophyRoadCollection;
import com.selrelin.bsboxsim.support.VideoRewardsCollection;
import com.selrelin.bsboxsim.support.VideoRewardsItem;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {

    /**
     * Keys that onCreate reads and savePreferencesData() writes, one per persisted field. Changing
     * a key's text means the value already stored under the old text is no longer found, and the
     * field falls back to its read default. The keys are public static so other classes can use
     * the same entries.
     */
    public static String APP_OPEN_COUNT_PREF = "App Open Count Pref";
    public static String APP_EXIT_CLICK_COUNT_PREF = "App Exit Click Count Pref";
    public static String TOTAL_ACTION_COUNT_PREF = "Total Action Count Pref";
    public static String USER_NAME_PREF = "User Name Pref";
    public static String USER_ICON_PREF = "User Icon Pref";
    public static String LANGUAGE_PREF = "Language Pref";
    public static String COIN_COUNT_PREF = "Coin Count Pref";
    public static String GEM_COUNT_PREF = "Gem Count Pref";
    public static String STAR_POINT_COUNT_PREF = "Star Point Count Pref";
    public static String TICKET_COUNT_PREF = "Ticket Count Pref";
    public static String TROPHY_COUNT_PREF = "Trophy Count Pref";
    public static String HIGHEST_TROPHIES_COUNT_PREF = "Highest Trophies Count Pref";
    public static String BOX_OPEN_COUNT_PREF = "Box Open Count Pref";
    public static String SMALL_BOX_OPEN_COUNT_PREF = "Small Box Open Count Pref";
    public static String BIG_BOX_OPEN_COUNT_PREF = "Big Box Open Count Pref";
    public static String MEGA_BOX_OPEN_COUNT_PREF = "Mega Box Open Count Pref";
    public static String WIN_3V3_COUNT_PREF = "Win 3V3 Count Pref";
    public static String WIN_SHOWDOWN_COUNT_PREF = "Win Showdown Count Pref";
    public static String BATTLE_COUNT_PREF = "Battle Count Pref";
    public static String COLLECTED_GEM_COUNT_PREF = "Collected Gem Count Pref";
    public static String COLLECTED_COIN_COUNT_PREF = "Collected Coin Count Pref";
    public static String MAX_BATTLE_MULTIPLIER_PREF = "Max Battle Multiplier Pref";
    public static String CURRENT_BATTLE_MULTIPLIER_PREF = "Current Battle Multiplier Pref";
    public static String MAX_TICKET_MULTIPLIER_PREF = "Max Ticket Multiplier Pref";
    public static String CURRENT_TICKET_MULTIPLIER_PREF = "Current Ticket Multiplier Pref";
    public static String CURRENT_EVENT_MODE_PREF = "Current Event Mode Pref";
    public static String CURRENT_BRAWLER_NAME_PREF = "Current Brawler Name Pref";
    public static String IS_PLAY_SOUND_PREF = "Is Play Sound Pref";
    public static String IS_PLAY_MUSIC_PREF = "Is Play Music Pref";
    public static String IS_RATING_REQUEST_DISPLAY_AVAILABLE_PREF = "Is Rating Request Display Available Pref";
    public static String LAST_OPENED_VERSION_CODE_PREF = "Last Opened Version Code Pref";
    public static String SMALL_BOX_TOKEN_COUNT_PREF = "Small Box Token Count Pref";
    public static String SMALL_BOX_COUNT_PREF = "Small Box Count Pref";
    public static String BIG_BOX_TOKEN_COUNT_PREF = "Big Box Token Count Pref";
    public static String BIG_BOX_COUNT_PREF = "Big Box Count Pref";
    public static String DOUBLER_COUNT_PREF = "Doubler Count Pref";
    public static String IS_PERSONAL_AD_AVAILABLE_PREF = "Is Personal Ad Available Pref";
    public static String PERSONAL_AD_APPEAR_COUNT_PREF = "Personal Ad Appear Count";
    public static String IS_EASY_MODE_PREF = "Is Easy Mode Pref";
    public static String IS_EASY_MODE_DEFINED_PREF = "Is Easy Mode Defined Pref";

    /**
     * Display size in pixels, set in onCreate from the resources' display metrics; both stay 0
     * until then.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;

    /**
     * In-memory copies of the persisted progress. These initial values only hold until onCreate
     * overwrites them from preferences, where each read passes its own default. For example,
     * currentTicketMultiplier starts at 0 here but reads as 1 when nothing is stored yet.
     */
    public int appOpenCount = 0;
    public int appExitClickCount = 0;
    public int totalActionCount = 0;
    public String userName = "";
    public int userIconID = 1;
    public String language = "Unknown";
    public String phoneLanguage = "Unknown";
    public int coinCount = 0;
    public int gemCount = 0;
    public int starPointCount = 0;
    public int ticketCount = 0;
    public int doublerCount = 0;
    public int trophyCount = 0;
    public int highestTrophies = 0;
    public int boxOpenCount = 0;
    public int smallBoxOpenCount = 0;
    public int bigBoxOpenCount = 0;
    public int megaBoxOpenCount = 0;
    public int win3v3Count = 0;
    public int winShowdownCount = 0;
    public int battleCount = 0;
    public int collectedGemCount = 0;
    public int collectedCoinCount = 0;
    public int currentBattleMultiplier = 5;
    public int maxBattleMultiplier = 5;
    public int currentTicketMultiplier = 0;
    public int maxTicketMultiplier = 30;
    public String currentEventMode = "";
    public String currentBrawlerName = "Shelly";
    public boolean isPlaySound = true;
    public boolean isPlayMusic = true;
    public boolean isRatingRequestDisplayAvailable = true;
    /**
     * Compared with lastOpenedVersionCode in initialization(), which then stores the higher of the
     * two as the last version that ran.
     */
    public int appVersionCode = 3;
    public int lastOpenedVersionCode = 0;
    public int smallBoxTokenCount = 0;
    public int smallBoxCount = 0;
    public int bigBoxTokenCount = 0;
    public int bigBoxCount = 0;
    public int megaBoxPrice = 80;
    /**
     * Not persisted: it resets to playTokenCap on each launch, and increaseSmallBoxTokenCount
     * subtracts every small-box token earned from it.
     */
    public int playTokenCount = 1000000;
    public int playTokenCap = 1000000;

    /**
     * Box that the open* methods and onResume assign just before each showBoxObtainFragment call.
     */
    public Box currentBox;
    public Brawler currentBrawler;
    public MediaPlayer soundPlayer;
    public MediaPlayer musicPlayer;
    public MediaPlayer extraSoundPlayer;
    /**
     * battleResultList, leaderboardCollection and several other references below are not assigned
     * anywhere in this class and stay null until other code sets them.
     */
    public ArrayList<BattleResultItem> battleResultList;
    public TrophyRoadCollection trophyRoadCollection;
    public BrawlerCollection brawlerCollection;
    public LeaderboardCollection leaderboardCollection;
    /**
     * 43 cumulative box-open counts, built or restored by setupNewBrawlerSequence.
     * increaseBoxOpenCount checks whether a box's count range contains any of them.
     */
    public ArrayList<Integer> newBrawlerSequence;
    /**
     * When this is non-null in onResume, the item is granted as a box or a selection screen,
     * marked collected and cleared, so each pending reward is handed out once.
     */
    public VideoRewardsItem pendingRewardItem;
    /**
     * Replaced with three random items by appTimer each time videoRewardsTime runs down to zero.
     */
    public ArrayList<VideoRewardsItem> currentVideoRewardsList;
    /**
     * One-second repeating timer started in initialization() and cancelled in onDestroy.
     */
    Timer appTimer;

    /**
     * Both are chosen at random in initialization(). backgroundMusic is the sound key that
     * onResume replays.
     */
    public String backgroundColor = "Blue";
    public String backgroundMusic = "MusicMenu";
    public boolean isBoxOpening = false;
    public boolean isBattling = false;
    /**
     * When true, showInterstitialAd, showInterstitialAdWithoutVideo and showRewardVideoAd show
     * nothing.
     */
    public boolean isExiting = false;

    // Ads
    public AdView mAdView;
    /**
     * Network identifiers passed to the ad SDKs. UNITY_GAME_ID can be replaced by a remote value,
     * but only a fetch that completes before initialization() affects the UnityAds.initialize
     * call.
     */
    private static String ADMOB_APP_ID = "";
    private static String ADMOB_BANNER_AD_UNIT_ID = "";
    private static String ADMOB_INTERSTITIAL_AD_UNIT_ID = "";
    private static String CHARTBOOST_APP_ID = "";
    private static String CHARTBOOST_APP_SIGNATURE = "";
    private static String UNITY_GAME_ID = "";
    /**
     * Banner height limit in pixels, rescaled in onCreate to the screen height; a loaded banner
     * taller than this is destroyed.
     */
    private int maxAllowableAdHeight = 200;
    /**
     * Millisecond timestamp that interstitial intervals are measured from. It is set when an ad is
     * shown, when the app returns from one, and at initialization.
     */
    private long lastInterstitialTime = 0;
    /**
     * Becomes true once any ad is shown. Until then, the exit-click milestones backdate
     * lastInterstitialTime so an early interstitial can appear.
     */
    private boolean isFirstInterstitialShown = false;
    /**
     * True from the moment an ad is shown until the next onResume. While it is set, playSound,
     * playExtraSound and playMusic play nothing.
     */
    private boolean isInterstitialAdShowing = false;
    /**
     * Name of the network whose ad was last shown; updateAdDataAndReload uses it to avoid
     * re-caching Chartboost while a Chartboost ad is up.
     */
    private String interstitialShowing = "";
    public String playingMusic = "";
    private InterstitialAd admobInterstitialAd;

    // Firebase
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Timeout for the Remote Config fetch; it is nulled once cancelled so that the success path,
     * the failure path and the timeout each cancel it at most once.
     */
    public Timer firebaseTimer;
    /**
     * Timeout length in milliseconds. onCreate lowers it to 4500 before setupFirebase schedules
     * the timer, so changing it after that call has no effect on the current launch.
     */
    public int firebaseWaitingTime = 6500;
    /**
     * Start time and elapsed time of the fetch, used only for the printFirebaseValues text.
     */
    public long firebaseStart = 0;
    public long firebaseTotal = 0;
    public boolean isFirebaseSuccess = false;
    /**
     * Defaults in effect until a fetch succeeds, and for the whole session if it fails. A late
     * success still overwrites them for all later checks.
     */
    public boolean isAdDisplay = true;
    public boolean isShowBannerAd = true;
    public long bannerAdAppOpenCount = 1;
    /**
     * Chance, from 0 to 1, that showInterstitialAd tries Unity before AdMob. At 0.95, about 95 of
     * every 100 non-promotion shows try Unity first.
     */
    public double unityPercentage = 0.95;
    /**
     * Minimum gap in milliseconds between interstitials; onCreate picks a date-based default and
     * Remote Config may replace it.
     */
    public long interstitialIntervalTime = 95000;
    public boolean isUseDifferentUnityID = false;
    public boolean isShowDisclaimer = false;
    /**
     * Remote settings for the in-app promotion shown by HomeAdFragment. Frequency is the chance
     * per successful fetch of enabling it, and strength is the chance per eligible interstitial of
     * showing it.
     */
    public boolean isShowPersonalAd = false;
    public String personalAdURL = "com.gianttomato.crchestsim";
    public double personalAdFrequency = 0.0;
    public String personalAdImage = "ChestSimulator";
    public double personalAdStrength = 0.6;
    public boolean isMoreAppsButtonAvailable = false;

    /**
     * Persisted together with the appearance count. Once the promotion has appeared 4 times it is
     * switched off and updateRemoteConfig no longer re-enables it.
     */
    public boolean isPersonalAdAvailable = false;
    private int totalPersonalAdAppeared = 0;
    /**
     * isEasyModeDefined latches the first decision, whether remote or default, so later launches
     * keep the stored isEasyMode. defaultEasyMode is computed in onCreate as the fallback.
     */
    public boolean isEasyMode = false;
    public boolean isEasyModeDefined = false;
    public boolean defaultEasyMode = false;
    /**
     * Set from Remote Config. When true, background choices follow the easy-mode weights and every
     * player's volume is set to zero.
     */
    public boolean isReviewMode = false;
    /**
     * initialization() dismisses the splash only when both isInitialized and isFragmentLoaded are
     * true; onResume also replays music only when isFragmentLoaded is true.
     */
    public boolean isFragmentLoaded = false;
    public boolean isInitialized = false;
    /**
     * initialization() starts only when both flags are true. Every path that sets isFirebaseReady
     * checks it first, so those paths start it at most once.
     */
    public boolean isSplashScreenReady = false;
    public boolean isFirebaseReady = false;

    /**
     * Seconds left before the video reward list refreshes. It starts at 0, so the first timer tick
     * fills the list at once.
     */
    public int videoRewardsTime = 0;

    /**
     * Restores persisted state, derives language and date-based defaults, then starts the Remote
     * Config fetch and shows the splash. Everything that needs the fetch result or the UI is
     * deferred to initialization(), which runs later from the fetch, failure or timeout callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set Content View
        setContentView(R.layout.activity_main);

        // Get Screen Size & Max Ad Height
        Resources resources = getResources();
        screenWidth = resources.getDisplayMetrics().widthPixels;
        screenHeight = resources.getDisplayMetrics().heightPixels;
        // Scales a 200-pixel limit by screen height in integer arithmetic: a 1920-pixel-high
        // screen gives 200 * 1920 / 1080 = 355.
        maxAllowableAdHeight = 200 * screenHeight / 1080;

        // Recover Information
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Each read supplies its own default for a missing key; these defaults, not the field
        // initializers, are what a fresh install starts with.
        isEasyMode = sharedPreferences.getBoolean(MainActivity.IS_EASY_MODE_PREF, false);
        isEasyModeDefined = sharedPreferences.getBoolean(MainActivity.IS_EASY_MODE_DEFINED_PREF, false);
        language = sharedPreferences.getString(MainActivity.LANGUAGE_PREF, "Unknown");
        lastOpenedVersionCode = sharedPreferences.getInt(MainActivity.LAST_OPENED_VERSION_CODE_PREF, 0);
        appOpenCount = sharedPreferences.getInt(MainActivity.APP_OPEN_COUNT_PREF, 0);
        appExitClickCount = sharedPreferences.getInt(MainActivity.APP_EXIT_CLICK_COUNT_PREF, 0);
        totalActionCount = sharedPreferences.getInt(MainActivity.TOTAL_ACTION_COUNT_PREF, 0);
        userName = sharedPreferences.getString(MainActivity.USER_NAME_PREF, "");
        userIconID = sharedPreferences.getInt(MainActivity.USER_ICON_PREF, 1);
        coinCount = sharedPreferences.getInt(MainActivity.COIN_COUNT_PREF, 0);
        gemCount = sharedPreferences.getInt(MainActivity.GEM_COUNT_PREF, 0);
        starPointCount = sharedPreferences.getInt(MainActivity.STAR_POINT_COUNT_PREF, 0);
        ticketCount = sharedPreferences.getInt(MainActivity.TICKET_COUNT_PREF, 0);
        doublerCount = sharedPreferences.getInt(MainActivity.DOUBLER_COUNT_PREF, 0);
        trophyCount = sharedPreferences.getInt(MainActivity.TROPHY_COUNT_PREF, 0);
        highestTrophies = sharedPreferences.getInt(MainActivity.HIGHEST_TROPHIES_COUNT_PREF, 0);
        boxOpenCount = sharedPreferences.getInt(MainActivity.BOX_OPEN_COUNT_PREF, 0);
        smallBoxOpenCount = sharedPreferences.getInt(MainActivity.SMALL_BOX_OPEN_COUNT_PREF, 0);
        bigBoxOpenCount = sharedPreferences.getInt(MainActivity.BIG_BOX_OPEN_COUNT_PREF, 0);
        megaBoxOpenCount = sharedPreferences.getInt(MainActivity.MEGA_BOX_OPEN_COUNT_PREF, 0);
        smallBoxTokenCount = sharedPreferences.getInt(MainActivity.SMALL_BOX_TOKEN_COUNT_PREF, 0);
        smallBoxCount = sharedPreferences.getInt(MainActivity.SMALL_BOX_COUNT_PREF, 0);
        bigBoxTokenCount = sharedPreferences.getInt(MainActivity.BIG_BOX_TOKEN_COUNT_PREF, 0);
        bigBoxCount = sharedPreferences.getInt(MainActivity.BIG_BOX_COUNT_PREF, 0);
        win3v3Count = sharedPreferences.getInt(MainActivity.WIN_3V3_COUNT_PREF, 0);
        winShowdownCount = sharedPreferences.getInt(MainActivity.WIN_SHOWDOWN_COUNT_PREF, 0);
        battleCount = sharedPreferences.getInt(MainActivity.BATTLE_COUNT_PREF, 0);
        collectedGemCount = sharedPreferences.getInt(MainActivity.COLLECTED_GEM_COUNT_PREF, 0);
        collectedCoinCount = sharedPreferences.getInt(MainActivity.COLLECTED_COIN_COUNT_PREF, 0);
        maxBattleMultiplier = sharedPreferences.getInt(MainActivity.MAX_BATTLE_MULTIPLIER_PREF, 5);
        currentBattleMultiplier = sharedPreferences.getInt(MainActivity.CURRENT_BATTLE_MULTIPLIER_PREF, 5);
        maxTicketMultiplier = sharedPreferences.getInt(MainActivity.MAX_TICKET_MULTIPLIER_PREF, 30);
        // Defaults to 1 here even though the field starts at 0, so a fresh install begins with a
        // ticket multiplier of 1.
        currentTicketMultiplier = sharedPreferences.getInt(MainActivity.CURRENT_TICKET_MULTIPLIER_PREF, 1);
        currentEventMode = sharedPreferences.getString(MainActivity.CURRENT_EVENT_MODE_PREF, "");
        currentBrawlerName = sharedPreferences.getString(MainActivity.CURRENT_BRAWLER_NAME_PREF, "Shelly");
        isPlaySound = sharedPreferences.getBoolean(MainActivity.IS_PLAY_SOUND_PREF, true);
        isPlayMusic = sharedPreferences.getBoolean(MainActivity.IS_PLAY_MUSIC_PREF, true);
        isRatingRequestDisplayAvailable = sharedPreferences.getBoolean(MainActivity.IS_RATING_REQUEST_DISPLAY_AVAILABLE_PREF, true);
        isPersonalAdAvailable = sharedPreferences.getBoolean(MainActivity.IS_PERSONAL_AD_AVAILABLE_PREF, false);
        totalPersonalAdAppeared = sharedPreferences.getInt(MainActivity.PERSONAL_AD_APPEAR_COUNT_PREF, 0);

        // Get Language
        String phoneLanguageCode = Locale.getDefault().getLanguage();
        if (phoneLanguageCode.equals("")) {
            phoneLanguage = "English";
        } else if (phoneLanguageCode.equals("")) {
            phoneLanguage = "Spanish";
        } else if (phoneLanguageCode.equals("")) {
            phoneLanguage = "Italian";
        } else if (phoneLanguageCode.equals("")) {
            phoneLanguage = "French";
        } else if (phoneLanguageCode.equals("")) {
            phoneLanguage = "German";
        } else if (phoneLanguageCode.equals("")) {
            phoneLanguage = "Portuguese";
        } else if (phoneLanguageCode.equals("")) {
            phoneLanguage = "Russian";
        } else if (phoneLanguageCode.equals("")) {
            phoneLanguage = "Chinese";
        } else {
            phoneLanguage = "English";
        }
        // "Unknown" means the player never picked a language, so the device language is used and
        // stored.
        if (language.equals("Unknown")) {
            language = phoneLanguage;
        }

        // Update Language
        savePreferencesData();

        // Get Date
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get the usual 1 to 12 month number that
        // the cutoff checks below expect.
        int month = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // Default Easy Mode
        if (phoneLanguage.equals("English")) {
            defaultEasyMode = true;
        } else {
            if ((year == 2020 && month == 4 && dayOfMonth >= 26) || (year == 2020 && month >= 5) || year >= 2021) {
                defaultEasyMode = false;
            } else {
                defaultEasyMode = true;
            }
        }
        // Ads
        if ((year == 2020 && month == 5 && dayOfMonth >= 7) || (year == 2020 && month >= 6) || year >= 2021) {
            isShowBannerAd = true;
        } else {
            isShowBannerAd = false;
        }
        if ((year == 2020 && month == 5 && dayOfMonth >= 7) || (year == 2020 && month >= 6) || year >= 2021) {
            interstitialIntervalTime = 95000;
        } else {
            interstitialIntervalTime = 120000;
        }
        if ((year == 2020 && month == 5 && dayOfMonth >= 15) || (year == 2020 && month >= 6) || year >= 2021) {
            bannerAdAppOpenCount = 1;
        } else {
            bannerAdAppOpenCount = 2;
        }

        // Update Waiting Time
        if (isEasyModeDefined) {
            firebaseWaitingTime = 4500;
        }

        // Setup Firebase
        setupFirebase();

        // Show Splash Fragment
        showSplashFragment();
    }

    /**
     * Builds game data, fragments, ads and audio once the splash and config steps are both ready.
     * The guarded callers in this class reach it at most once, because each sets isFirebaseReady
     * before calling. A second call would add another top bar and start a second app timer.
     */
    public void initialization() {

        // Check for easy mode
        if (!isEasyModeDefined) {
            isEasyMode = defaultEasyMode;
            isEasyModeDefined = true;
            savePreferencesData();
        }

        // Load Brawler Collection
        brawlerCollection = new BrawlerCollection(this);
        setupNewBrawlerSequence();
        currentBrawler = brawlerCollection.getBrawlerFromName(currentBrawlerName);

        // Setup Trophy Road
        trophyRoadCollection = new TrophyRoadCollection(this);
        trophyRoadCollection.loadAllTrophyRoadItems();

        // Setup Timer
        setupAppTimer();

        // Save Version Code
        if (lastOpenedVersionCode == 0) {
            lastOpenedVersionCode = appVersionCode;
            savePreferencesData();
        } else if (lastOpenedVersionCode < appVersionCode) {
            lastOpenedVersionCode = appVersionCode;
            savePreferencesData();
        }

        // Update Background color and music
        double randomBackgroundPercentage = getRandomConstant();
        if (isEasyMode || isReviewMode) {
            if (randomBackgroundPercentage < 0.70) {
                backgroundColor = "Red";
            } else {
                backgroundColor = "Blue";
            }
        } else {
            if (randomBackgroundPercentage < 0.85) {
                backgroundColor = "Blue";
            } else {
                backgroundColor = "Red";
            }

        }
        // Second independent draw. In easy or review mode it picks Cny below 0.35 and Winter
        // otherwise. In normal mode it picks Menu below 0.25, Cny up to 0.60 and Winter above
        // that; a draw of 0.5 gives Cny.
        randomBackgroundPercentage = getRandomConstant();
        if (isEasyMode || isReviewMode) {
            if (randomBackgroundPercentage < 0.35) {
                backgroundMusic = "MusicCny";
            } else {
                backgroundMusic = "MusicWinter";
            }
        } else {
            if (randomBackgroundPercentage < 0.25) {
                backgroundMusic = "MusicMenu";
            } else if (randomBackgroundPercentage < 0.60) {
                backgroundMusic = "MusicCny";
            } else {
                backgroundMusic = "MusicWinter";
            }
        }

        // Show Profile Fragment
        showProfileFragment();

        // Show Top Bar Fragment
        showTopBarFragment();

        // Increase App Open Count
        increaseAppOpenCount();
        if (appOpenCount == 1) {
            if (phoneLanguage.equals("English")) {
                showEditNameFragment("New");
            } else {
                showLanguageSelectionFragment("New");
            }
            if (isShowDisclaimer) {
                showDisclaimerFragment();
            }
        }

        // Load Ad Mob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Show Admob Banner
        if (isAdDisplay && isShowBannerAd && appOpenCount >= bannerAdAppOpenCount) {
            showAdmobBanner();
        }

        // Admob Interstitial Ad
        lastInterstitialTime = System.currentTimeMillis();
        admobInterstitialAd = new InterstitialAd(this);
        admobInterstitialAd.setAdUnitId(ADMOB_INTERSTITIAL_AD_UNIT_ID);
        // Each closed AdMob interstitial triggers a new load, so one is normally ready for the
        // next show.
        admobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewAdmobInterstitial();
            }
        });
        if (isAdDisplay) {
            requestNewAdmobInterstitial();
        }

        // Unity
        UnityAds.initialize(this, UNITY_GAME_ID, false);

        // Chartboost
        Chartboost.startWithAppId(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
        Chartboost.onCreate(this);
        Chartboost.setAutoCacheAds(true);
        Chartboost.setDelegate(new ChartboostDelegate() {
            @Override
            public void didDismissInterstitial(String location) {
                Chartboost.cacheInterstitial("Default");
            }

            @Override
            public void didCloseInterstitial(String location) {
                Chartboost.cacheInterstitial("Default");
            }
        });
        if (isAdDisplay) {
            Chartboost.cacheInterstitial("Default");
        }

        // Set Volume Control Audio Stream.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Song
        playMusic(SoundRetriever.getSound(backgroundMusic));

        // Initialized
        isInitialized = true;
        if (isInitialized && isFragmentLoaded) {
            dismissSplashFragment();
        }
    }

    /**
     * Configures Remote Config and races fetchAndActivate against firebaseTimer. Success calls
     * updateRemoteConfig, while failure or timeout mark the config step ready with the defaults.
     * Each path checks isFirebaseReady, so only the first one to arrive can start
     * initialization().
     */
    public void setupFirebase() {

        // Get Instance
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Set the minimum fetch interval
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(120)
                .build();

        // Set the settings
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Set the default values
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Current Timestamp
        firebaseStart = System.currentTimeMillis();

        // Fetch
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {

                            // Download Success
                            isFirebaseSuccess = mFirebaseRemoteConfig.getBoolean("isFirebaseSuccess");
                            isAdDisplay = mFirebaseRemoteConfig.getBoolean("isAdDisplay");
                            isShowBannerAd = mFirebaseRemoteConfig.getBoolean("isShowBannerAd");
                            if (isFirebaseSuccess) {
                                bannerAdAppOpenCount = mFirebaseRemoteConfig.getLong("bannerAdAppOpenCount");
                            }
                            unityPercentage = mFirebaseRemoteConfig.getDouble("unityPercentage");
                            isUseDifferentUnityID = mFirebaseRemoteConfig.getBoolean("isUseDifferentUnityID");
                            isShowDisclaimer = mFirebaseRemoteConfig.getBoolean("isShowDisclaimer");
                            isShowPersonalAd = mFirebaseRemoteConfig.getBoolean("isShowPersonalAd");
                            personalAdURL = mFirebaseRemoteConfig.getString("personalAdURL");
                            personalAdFrequency = mFirebaseRemoteConfig.getDouble("personalAdFrequency");
                            personalAdStrength = mFirebaseRemoteConfig.getDouble("personalAdStrength");
                            personalAdImage = mFirebaseRemoteConfig.getString("personalAdImage");
                            isMoreAppsButtonAvailable = mFirebaseRemoteConfig.getBoolean("isMoreAppsButtonAvailable");
                            if (isUseDifferentUnityID) {
                                UNITY_GAME_ID = mFirebaseRemoteConfig.getString("differentUnityGameID");
                            }
                            interstitialIntervalTime = mFirebaseRemoteConfig.getLong("interstitialIntervalTime");
                            // Easy mode is only taken from the server the first time, while
                            // nothing is stored yet; after that the stored choice wins.
                            if (!isEasyModeDefined && isFirebaseSuccess) {
                                isEasyMode = mFirebaseRemoteConfig.getBoolean("isEasyMode");
                                isEasyModeDefined = true;
                                savePreferencesData();
                            }
                            isReviewMode = mFirebaseRemoteConfig.getBoolean("isReviewMode");

                            // Kill Timer
                            if (firebaseTimer != null) {
                                firebaseTimer.cancel();
                                firebaseTimer = null;
                            }

                            // Update
                            firebaseTotal = System.currentTimeMillis() - firebaseStart;
                            updateRemoteConfig();

                        } else {
                            // On failure, easy mode falls back to the date and language default,
                            // and the stored remote-controlled fields keep their onCreate values.
                            if (!isEasyModeDefined) {
                                isEasyMode = defaultEasyMode;
                                isEasyModeDefined = true;
                                savePreferencesData();
                            }

                            // Download Failed
                            if (firebaseTimer != null) {
                                firebaseTimer.cancel();
                                firebaseTimer = null;
                            }
                            // If the timeout already fired, initialization() has already been
                            // started or left waiting for the splash, so nothing more happens
                            // here.
                            if (!isFirebaseReady) {
                                isFirebaseReady = true;
                                if (isSplashScreenReady && isFirebaseReady) {
                                    initialization();
                                }
                            }
                        }
                    }
                });

        // Set Timer
        firebaseTimer = new Timer();
        firebaseTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer callbacks run on a background thread, so the work is posted to the UI
                // thread, where the flag check cannot interleave with the Firebase callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (firebaseTimer != null) {
                            firebaseTimer.cancel();
                            firebaseTimer = null;
                        }
                        if (!isFirebaseReady) {
                            isFirebaseReady = true;
                            if (isSplashScreenReady && isFirebaseReady) {
                                initialization();
                            }
                        }
                    }
                });
            }
        }, firebaseWaitingTime);
    }

    /**
     * Creates a standard-size banner, attaches it to the bottom of the ads container and requests
     * an ad. After loading, the banner is destroyed if its measured height exceeds
     * maxAllowableAdHeight.
     */
    public void showAdmobBanner() {
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(ADMOB_BANNER_AD_UNIT_ID);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                int bannerWidth = mAdView.getWidth();
                int bannerHeight = mAdView.getHeight();

                // On a 1080-pixel-high screen the limit is 200, so a 250-pixel-tall banner is
                // destroyed.
                if (bannerHeight > maxAllowableAdHeight) {
                    if (mAdView != null) {
                        mAdView.destroy();
                    }
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Wrap-content size aligned to the parent's bottom edge of rl_ads_background, the
        // container that pauseAdmobBanner and resumeAdmobBanner show and hide.
        RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adViewParams.addRule(RelativeLayout.ALIGN_LEFT);
        adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        RelativeLayout adRelative = findViewById(R.id.rl_ads_background);
        adRelative.addView(mAdView, adViewParams);
        mAdView.loadAd(adRequest);
    }

    /**
     * Requests a new AdMob interstitial. The null check matters because the interstitial object is
     * only created in initialization().
     */
    private void requestNewAdmobInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("").build();
        if (admobInterstitialAd != null) {
            admobInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Shows at most one full-screen ad once interstitialIntervalTime has passed, unless the app is
     * exiting or ads are off remotely. If no network has an ad ready, nothing is shown and the
     * timestamp stays old, so the next call tries again.
     */
    public void showInterstitialAd() {
        if ((System.currentTimeMillis() - lastInterstitialTime) > interstitialIntervalTime && !isExiting && isAdDisplay) {

            Random mRandom = new Random();
            // The promotion fragment competes first, with chance personalAdStrength. Its count is
            // persisted, and the fourth appearance turns it off for good.
            if (isPersonalAdAvailable && mRandom.nextDouble() < personalAdStrength) {
                showHomeAdFragment();
                lastInterstitialTime = System.currentTimeMillis();
                totalPersonalAdAppeared++;
                if (totalPersonalAdAppeared >= 4) {
                    isPersonalAdAvailable = false;
                }
                savePreferencesData();

            } else if (mRandom.nextDouble() < unityPercentage) {

                if (UnityAds.isReady("video")) {
                    UnityAds.show(this, "video");
                    interstitialShowing = "Unity";
                    updateAdDataAndReload();
                } else if (admobInterstitialAd.isLoaded()) {
                    admobInterstitialAd.show();
                    interstitialShowing = "Admob";
                    updateAdDataAndReload();
                } else if (Chartboost.hasInterstitial("Default")) {
                    Chartboost.showInterstitial("Default");
                    interstitialShowing = "Chartboost";
                    updateAdDataAndReload();
                }

            } else {

                if (admobInterstitialAd.isLoaded()) {
                    admobInterstitialAd.show();
                    interstitialShowing = "Admob";
                    updateAdDataAndReload();
                } else if (UnityAds.isReady("video")) {
                    UnityAds.show(this, "video");
                    interstitialShowing = "Unity";
                    updateAdDataAndReload();
                } else if (Chartboost.hasInterstitial("Default")) {
                    Chartboost.showInterstitial("Default");
                    interstitialShowing = "Chartboost";
                    updateAdDataAndReload();
                }

            }
        }
    }

    /**
     * Checks only the interval and the exit flag, not isAdDisplay, and tries AdMob alone, skipping
     * the video networks.
     */
    public void showInterstitialAdWithoutVideo() {
        if ((System.currentTimeMillis() - lastInterstitialTime) > interstitialIntervalTime && !isExiting) {
            if (admobInterstitialAd.isLoaded()) {
                admobInterstitialAd.show();
                interstitialShowing = "Admob";
                updateAdDataAndReload();
            }
        }
    }

    /**
     * Ignores the interval. It prefers Unity's rewardedVideo placement, then Unity video,
     * Chartboost and AdMob, and stops at the first that is ready.
     */
    public void showRewardVideoAd() {
        if (!isExiting) {
            if (UnityAds.isReady("rewardedVideo")) {
                UnityAds.show(this, "rewardedVideo");
                interstitialShowing = "Unity";
                updateAdDataAndReload();
            } else if (UnityAds.isReady("video")) {
                UnityAds.show(this, "video");
                interstitialShowing = "Unity";
                updateAdDataAndReload();
            } else if (Chartboost.hasInterstitial("Default")) {
                Chartboost.showInterstitial("Default");
                interstitialShowing = "Chartboost";
                updateAdDataAndReload();
            } else if (admobInterstitialAd.isLoaded()) {
                admobInterstitialAd.show();
                interstitialShowing = "Admob";
                updateAdDataAndReload();
            }
        }
    }

    /**
     * Common bookkeeping after any ad is shown. It restarts the interval and sets
     * isInterstitialAdShowing until onResume, then stops audio so nothing plays over the ad.
     * Chartboost is only cached here when it has no ad ready and was not the network just used.
     */
    public void updateAdDataAndReload() {
        isInterstitialAdShowing = true;
        isFirstInterstitialShown = true;
        lastInterstitialTime = System.currentTimeMillis();
        if (!Chartboost.hasInterstitial("Default") && !interstitialShowing.equals("Chartboost")) {
            Chartboost.cacheInterstitial("Default");
        }
        stopMusic();
        stopSound();
    }

    /**
     * Hides the ads container and pauses the AdView so the banner does not cover full-screen
     * fragments; each step is skipped when its view is missing.
     */
    public void pauseAdmobBanner() {
        RelativeLayout adRelative = findViewById(R.id.rl_ads_background);
        if (adRelative != null) {
            adRelative.setVisibility(View.INVISIBLE);
        }

        if (mAdView != null) {
            mAdView.pause();
        }
    }

    /**
     * Reverse of pauseAdmobBanner; the container's visibility is restored even when no banner was
     * ever created.
     */
    public void resumeAdmobBanner() {
        RelativeLayout adRelative = findViewById(R.id.rl_ads_background);
        if (adRelative != null) {
            adRelative.setVisibility(View.VISIBLE);
        }

        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Shows AdMob directly, bypassing the interval, the exit flag and isAdDisplay; logs when
     * nothing is loaded.
     */
    public void showAdmobInterstitial() {
        if (admobInterstitialAd.isLoaded()) {
            admobInterstitialAd.show();
            interstitialShowing = "Admob";
            updateAdDataAndReload();
        } else {
            Log.e("", "Admob Ad not loaded");
        }
    }

    public void showChartboostInterstitial() {
        if (Chartboost.hasInterstitial("Default")) {
            Chartboost.showInterstitial("Default");
            interstitialShowing = "Chartboost";
            updateAdDataAndReload();
        } else {
            Log.e("", "Chartboost Ad not loaded");
        }
    }

    public void showUnityInterstitial() {
        if (UnityAds.isReady("video")) {
            UnityAds.show(this, "video");
            interstitialShowing = "Unity";
            updateAdDataAndReload();
        } else {
            Log.e("", "Unity Ad not loaded");
        }
    }

    /**
     * True when any of the three networks has an ad. The Unity check here is not tied to a
     * specific placement.
     */
    public boolean isInterstitialAdReady() {
        return admobInterstitialAd.isLoaded() || UnityAds.isReady() || Chartboost.hasInterstitial("Default");
    }

    /**
     * Runs after a successful fetch. It may enable the promotion with chance personalAdFrequency
     * while fewer than 4 have appeared, then marks the config step ready and starts
     * initialization() if the splash is ready too.
     */
    public void updateRemoteConfig() {
        if (isShowPersonalAd && new Random().nextDouble() < personalAdFrequency && totalPersonalAdAppeared < 4) {
            isPersonalAdAvailable = true;
        }
        if (!isFirebaseReady) {
            isFirebaseReady = true;
            if (isSplashScreenReady && isFirebaseReady) {
                initialization();
            }
        }
    }

    /**
     * Uses add rather than replace, so each call puts another top bar in the container;
     * initialization() calls it once.
     */
    public void showTopBarFragment() {
        TopBarFragment mFragment = new TopBarFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_fragment_top_bar, mFragment, "TopBarFragment");
        fragmentTransaction.commit();
    }

    /**
     * Replaces whatever is in the main content container with the profile screen.
     */
    public void showProfileFragment() {
        ProfileFragment mFragment = new ProfileFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_content, mFragment, "ProfileFragment");
        fragmentTransaction.commit();
    }

    /**
     * Each show method below places one fragment in its own container under a fixed tag; onKeyDown
     * and the refresh helpers find them by those tags. The brawler list hides the top bar.
     */
    public void showBrawlerListFragment() {
        BrawlerListFragment mFragment = new BrawlerListFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_brawler_list, mFragment, "BrawlerListFragment");
        fragmentTransaction.commit();
        hideTopBar();
    }

    /**
     * The brawler name travels in the "BrawlerName" argument, and the top bar is shown again over
     * the profile.
     */
    public void showBrawlerProfileFragment(String brawlerName) {

        Bundle bundle = new Bundle();
        bundle.putString("BrawlerName", brawlerName);

        BrawlerProfileFragment mFragment = new BrawlerProfileFragment();
        mFragment.setArguments(bundle);

         FragmentManager fragmentManager = getFragmentManager();

         FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
         fragmentTransaction.replace(R.id.fl_fragment_brawler_profile, mFragment, "BrawlerProfileFragment");
         fragmentTransaction.commit();
         showTopBar();
    }

    public void showPlayerProfileFragment() {
        PlayerProfileFragment mFragment = new PlayerProfileFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_player_profile, mFragment, "PlayerProfileFragment");
        fragmentTransaction.commit();
    }

    /**
     * Mode is "New" on first launch and "Edit" otherwise; onKeyDown only lets back dismiss the
     * fragment in "Edit" mode.
     */
    public void showEditNameFragment(String mode) {

        Bundle bundle = new Bundle();
        bundle.putString("Mode", mode);

        EditNameFragment mFragment = new EditNameFragment();
        mFragment.setArguments(bundle);

        FragmentManager fragmentManager = getFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_edit_name, mFragment, "EditNameFragment");
        fragmentTransaction.commit();
    }

    public void showLeaderboardFragment() {
        LeaderboardFragment mFragment = new LeaderboardFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_leaderboard, mFragment, "LeaderboardFragment");
        fragmentTransaction.commit();
    }

    public void showModeSelectionFragment() {
        ModeSelectionFragment mFragment = new ModeSelectionFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_mode_selection, mFragment, "ModeSelectionFragment");
        fragmentTransaction.commit();
        showTopBar();
    }

    /**
     * The reward amount is passed as "PowerPointValue"; onResume uses this for power point video
     * rewards.
     */
    public void showPowerPointSelectionFragment(int powerPointCount) {

        Bundle bundle = new Bundle();
        bundle.putInt("PowerPointValue", powerPointCount);

        PowerPointSelectionFragment mFragment = new PowerPointSelectionFragment();
        mFragment.setArguments(bundle);

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_power_point_selection, mFragment, "PowerPointSelectionFragment");
        fragmentTransaction.commit();
    }

    /**
     * Adds the settings panel only if none is attached, so repeated taps do not stack copies.
     */
    public void showSettingsFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        SettingsFragment mFragment = (SettingsFragment) fragmentManager.findFragmentByTag("SettingsFragment");
        if (mFragment == null) {
            mFragment = new SettingsFragment();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fl_fragment_settings, mFragment, "SettingsFragment");
            fragmentTransaction.commit();
        }
    }

    public void showTrophyRoadRewardFragment() {
        TrophyRoadRewardFragment mFragment = new TrophyRoadRewardFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_trophy_road_reward, mFragment, "TrophyRoadRewardFragment");
        fragmentTransaction.commit();
    }

    public void showShopFragment() {
        ShopFragment mFragment = new ShopFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_shop, mFragment, "ShopFragment");
        fragmentTransaction.commit();
        showTopBar();
    }

    /**
     * The mode string tells the fragment what kind of reward currentBox holds: "Box", "Coins",
     * "Gems" or "Doubler" from this class.
     */
    public void showBoxObtainFragment(String mode) {

        Bundle bundle = new Bundle();
        bundle.putString("Mode", mode);

        BoxObtainFragment mFragment = new BoxObtainFragment();
        mFragment.setArguments(bundle);

        FragmentManager fragmentManager = getFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_obtain, mFragment, "BoxObtainFragment");
        fragmentTransaction.commit();
    }

    public void showBattleResultFragment() {
        BattleResultFragment mFragment = new BattleResultFragment();
        FragmentManager fragmentManager = getFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_battle_result, mFragment, "BattleResultFragment");
        fragmentTransaction.commit();
    }

    public void showRatingRequestFragment() {
        RatingRequestFragment mFragment = new RatingRequestFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_rating_request, mFragment, "RatingRequestFragment");
        fragmentTransaction.commit();
    }

    /**
     * Added to the back stack, so while it is showing the stack count is non-zero and onKeyDown
     * passes back presses to the superclass instead of reopening it.
     */
    public void showExitConfirmationFragment() {
        ExitConfirmationFragment mFragment = new ExitConfirmationFragment();
        FragmentManager fragmentManager = getFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_fragment_exit, mFragment, "ExitConfirmationFragment");
        fragmentTransaction.addToBackStack("ExitConfirmationBackStack");
        fragmentTransaction.commit();
    }

    /**
     * These overlays also pause the banner so it does not sit over them.
     */
    public void showVideoRewardsFragment() {
        VideoRewardsFragment mFragment = new VideoRewardsFragment();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_video_rewards, mFragment, "VideoRewardsFragment");
        fragmentTransaction.commit();
        pauseAdmobBanner();
    }

    public void showHomeAdFragment() {
        HomeAdFragment mFragment = new HomeAdFragment();
        FragmentManager fragmentManager = getFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_home_ad, mFragment, "HomeAdFragment");
        fragmentTransaction.commit();

        pauseAdmobBanner();
    }

    public void showLanguageSelectionFragment(String mode) {

        Bundle bundle = new Bundle();
        bundle.putString("Mode", mode);

        LanguageSelectionFragment mFragment = new LanguageSelectionFragment();
        mFragment.setArguments(bundle);

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_language_selection, mFragment, "LanguageSelectionFragment");
        fragmentTransaction.commit();

        pauseAdmobBanner();
    }

    public void showNotificationFragment(String text) {

        Bundle bundle = new Bundle();
        bundle.putString("Text", text);

        NotificationFragment mFragment = new NotificationFragment();
        mFragment.setArguments(bundle);

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_notification, mFragment, "NotificationFragment");
        fragmentTransaction.commit();
    }

    public void showDisclaimerFragment() {
        DisclaimerFragment mFragment = new DisclaimerFragment();
        FragmentManager fragmentManager = getFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_disclaimer, mFragment, "DisclaimerFragment");
        fragmentTransaction.commit();
    }

    /**
     * Shown from onCreate before any data is loaded; dismissSplashFragment later finds it by tag.
     */
    public void showSplashFragment() {
        SplashFragment mFragment = new SplashFragment();
        FragmentManager fragmentManager = getFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_fragment_splash, mFragment, "SplashFragment");
        fragmentTransaction.commit();
    }

    /**
     * Animates the splash away if it is still attached; does nothing when it is already gone.
     */
    public void dismissSplashFragment() {
        SplashFragment mFragment = (SplashFragment) getFragmentManager().findFragmentByTag("SplashFragment");
        if (mFragment != null) {
            mFragment.animateDismissFragment();
        }
    }

    public void increaseAppOpenCount() {
        appOpenCount++;
        savePreferencesData();
    }

    /**
     * Counts back-key exit prompts. At milestone counts 1, 10, 25, 45, 70, 100, 140 and 200 it
     * tries an AdMob interstitial.
     */
    public void increaseAppExitClickCount() {
        appExitClickCount++;
        savePreferencesData();
        if (appExitClickCount == 1 || appExitClickCount == 10 || appExitClickCount == 25 || appExitClickCount == 45 || appExitClickCount == 70 || appExitClickCount == 100 || appExitClickCount == 140 || appExitClickCount == 200) {
            if (!isFirstInterstitialShown) {
                // Before any ad has shown this session, the timestamp is moved 100 s into the
                // past. With a 95000 ms interval the check passes at once; with 120000 ms it still
                // waits 20 s more.
                lastInterstitialTime = System.currentTimeMillis() - 100000;
            }
            showInterstitialAdWithoutVideo();
        }
    }

    /**
     * Counts player actions. At counts 30, 65, 120, 195, 290 and 405 it shows the rating request
     * instead of an interstitial, but only while rating is still allowed and not on the first
     * launch.
     */
    public void increaseActionCount() {
        totalActionCount++;
        savePreferencesData();

        if (isRatingRequestDisplayAvailable && appOpenCount > 1) {
            if (totalActionCount == 30 || totalActionCount == 65 || totalActionCount == 120 || totalActionCount == 195 || totalActionCount == 290 || totalActionCount == 405) {
                showRatingRequestFragment();
            } else {
                showInterstitialAd();
            }
        } else {
            showInterstitialAd();
        }
    }

    /**
     * Adds the box's weight to the running box-open total and reports whether the new range covers
     * a scheduled new-brawler count. SmallBox adds 1, MegaBox adds 7, one other type adds 3, and
     * any other string adds 1 to the total without changing a per-type count.
     */
    public boolean increaseBoxOpenCount(String boxType) {

        // Get Box add amount
        int boxAddAmount = 1;
        if (boxType.equals("SmallBox")) {
            boxAddAmount = 1;
        } else if (boxType.equals("")) {
            boxAddAmount = 3;
        } else if (boxType.equals("MegaBox")) {
            boxAddAmount = 7;
        }

        // Check for new brawler
        boolean isNewBrawler = false;
        // Checks counts boxOpenCount+1 through boxOpenCount+boxAddAmount. With boxOpenCount 5 and
        // a MegaBox, counts 6 to 12 are checked, so a scheduled value of 8 makes this box give a
        // new brawler.
        for (int i = 0; i < newBrawlerSequence.size(); i++) {
            for (int j = boxOpenCount + 1; j <= boxOpenCount + boxAddAmount; j++) {
                if (newBrawlerSequence.get(i) == j) {
                    isNewBrawler = true;
                }
            }
        }

        // Increase Open Count
        boxOpenCount += boxAddAmount;
        if (boxType.equals("SmallBox")) {
            smallBoxOpenCount++;
        } else if (boxType.equals("")) {
            bigBoxOpenCount++;
        } else if (boxType.equals("MegaBox")) {
            megaBoxOpenCount++;
        }

        // The totals are saved before the caller builds the box, so a crash while the box is
        // showing still counts the open.
        savePreferencesData();

        return isNewBrawler;
    }

    /**
     * Negative values spend coins. Only gains add to collectedCoinCount, so spending 50 leaves the
     * lifetime total unchanged. The top bar is refreshed if attached.
     */
    public void increaseCoins(int value) {
        coinCount += value;
        if (value > 0) {
            collectedCoinCount += value;
        }
        savePreferencesData();

        TopBarFragment mFragment = (TopBarFragment) getFragmentManager().findFragmentByTag("TopBarFragment");
        if (mFragment != null) {
            mFragment.updateCoins(null);
        }
    }

    public void increaseGems(int value) {
        gemCount += value;
        if (value > 0) {
            collectedGemCount += value;
        }
        savePreferencesData();

        TopBarFragment mFragment = (TopBarFragment) getFragmentManager().findFragmentByTag("TopBarFragment");
        if (mFragment != null) {
            mFragment.updateGems(null);
        }
    }

    /**
     * Keeps the ticket multiplier no higher than the ticket count, and at least 1 once any tickets
     * exist. With multiplier 5 and tickets dropping to 3, it becomes 3; with 0 tickets rising to
     * 2, it becomes 1.
     */
    public void increaseTickets(int value) {
        ticketCount += value;
        if (ticketCount < currentTicketMultiplier) {
            currentTicketMultiplier = ticketCount;
        }
        if (currentTicketMultiplier == 0 && ticketCount > 0) {
            currentTicketMultiplier = 1;
        }
        savePreferencesData();

        TopBarFragment mFragment = (TopBarFragment) getFragmentManager().findFragmentByTag("TopBarFragment");
        if (mFragment != null) {
            mFragment.updateTickets(null);
        }
    }

    public void increaseStarPoints(int value) {
        starPointCount += value;
        savePreferencesData();

        TopBarFragment mFragment = (TopBarFragment) getFragmentManager().findFragmentByTag("TopBarFragment");
        if (mFragment != null) {
            mFragment.updateStarPoints(null);
        }
    }

    /**
     * Persists only, with no UI refresh, unlike the currency methods above.
     */
    public void increaseDoubler(int value) {
        doublerCount += value;
        savePreferencesData();
    }

    /**
     * Every 100 tokens turn into one small box, and the remainder is kept. With 95 stored and 12
     * added, 107 gives 1 box and leaves 7. Each token also comes out of playTokenCount.
     */
    public void increaseSmallBoxTokenCount(int value) {
        smallBoxTokenCount += value;
        playTokenCount -= value;
        if (smallBoxTokenCount >= 100) {
            int addSmallBoxCount = smallBoxTokenCount / 100;
            smallBoxCount += addSmallBoxCount;
            smallBoxTokenCount -= 100 * addSmallBoxCount;
        }
        savePreferencesData();

        ProfileFragment mFragment = (ProfileFragment) getFragmentManager().findFragmentByTag("ProfileFragment");
        if (mFragment != null) {
            mFragment.updateBoxIcons(null);
            mFragment.updatePlayButton(null);
        }
    }

    /**
     * Same carry rule at 10 tokens per big box: 23 tokens become 2 boxes with 3 left.
     */
    public void increaseBigBoxTokenCount(int value) {
        bigBoxTokenCount += value;
        if (bigBoxTokenCount >= 10) {
            int addBigBoxCount = bigBoxTokenCount / 10;
            bigBoxCount += addBigBoxCount;
            bigBoxTokenCount -= 10 * addBigBoxCount;
        }
        savePreferencesData();

        ProfileFragment mFragment = (ProfileFragment) getFragmentManager().findFragmentByTag("ProfileFragment");
        if (mFragment != null) {
            mFragment.updateBoxIcons(null);
        }
    }

    /**
     * Recomputes the trophy total as the sum over available brawlers, raising highestTrophies only
     * when the new total beats it. Any exception leaves the counts unchanged, with nothing logged.
     */
    public void updatePlayerTrophy() {
        try {

            // Load Brawler Collection
            if (brawlerCollection == null) {
                brawlerCollection = new BrawlerCollection(this);
            }

            // Update
            int tempTrophyCount = 0;
            for (int i = 0; i < brawlerCollection.brawlerList.size(); i++) {
                Brawler thisBrawler = brawlerCollection.brawlerList.get(i);
                if (thisBrawler.available) {
                    tempTrophyCount += thisBrawler.trophy;
                }
            }
            if (tempTrophyCount > highestTrophies) {
                highestTrophies = tempTrophyCount;
            }
            trophyCount = tempTrophyCount;
            savePreferencesData();

        } catch (Exception e) {
        }
    }

    /**
     * Rewrites every persisted field in one editor. The brawler sequence entries are not included;
     * setupNewBrawlerSequence writes those under their own keys.
     */
    public void savePreferencesData() {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        SharedPreferences.Editor sharedPreferenceEditor = sharedPreferences.edit();

        sharedPreferenceEditor.putBoolean(MainActivity.IS_EASY_MODE_PREF, isEasyMode);
        sharedPreferenceEditor.putBoolean(MainActivity.IS_EASY_MODE_DEFINED_PREF, isEasyModeDefined);
        sharedPreferenceEditor.putString(MainActivity.LANGUAGE_PREF, language);
        sharedPreferenceEditor.putInt(MainActivity.LAST_OPENED_VERSION_CODE_PREF, lastOpenedVersionCode);
        sharedPreferenceEditor.putInt(MainActivity.APP_OPEN_COUNT_PREF, appOpenCount);
        sharedPreferenceEditor.putInt(MainActivity.APP_EXIT_CLICK_COUNT_PREF, appExitClickCount);
        sharedPreferenceEditor.putInt(MainActivity.TOTAL_ACTION_COUNT_PREF, totalActionCount);
        sharedPreferenceEditor.putString(MainActivity.USER_NAME_PREF, userName);
        sharedPreferenceEditor.putInt(MainActivity.USER_ICON_PREF, userIconID);
        sharedPreferenceEditor.putInt(MainActivity.COIN_COUNT_PREF, coinCount);
        sharedPreferenceEditor.putInt(MainActivity.GEM_COUNT_PREF, gemCount);
        sharedPreferenceEditor.putInt(MainActivity.STAR_POINT_COUNT_PREF, starPointCount);
        sharedPreferenceEditor.putInt(MainActivity.TICKET_COUNT_PREF, ticketCount);
        sharedPreferenceEditor.putInt(MainActivity.DOUBLER_COUNT_PREF, doublerCount);
        sharedPreferenceEditor.putInt(MainActivity.TROPHY_COUNT_PREF, trophyCount);
        sharedPreferenceEditor.putInt(MainActivity.HIGHEST_TROPHIES_COUNT_PREF, highestTrophies);
        sharedPreferenceEditor.putInt(MainActivity.BOX_OPEN_COUNT_PREF, boxOpenCount);
        sharedPreferenceEditor.putInt(MainActivity.SMALL_BOX_OPEN_COUNT_PREF, smallBoxOpenCount);
        sharedPreferenceEditor.putInt(MainActivity.BIG_BOX_OPEN_COUNT_PREF, bigBoxOpenCount);
        sharedPreferenceEditor.putInt(MainActivity.MEGA_BOX_OPEN_COUNT_PREF, megaBoxOpenCount);
        sharedPreferenceEditor.putInt(MainActivity.SMALL_BOX_TOKEN_COUNT_PREF, smallBoxTokenCount);
        sharedPreferenceEditor.putInt(MainActivity.SMALL_BOX_COUNT_PREF, smallBoxCount);
        sharedPreferenceEditor.putInt(MainActivity.BIG_BOX_TOKEN_COUNT_PREF, bigBoxTokenCount);
        sharedPreferenceEditor.putInt(MainActivity.BIG_BOX_COUNT_PREF, bigBoxCount);
        sharedPreferenceEditor.putInt(MainActivity.WIN_3V3_COUNT_PREF, win3v3Count);
        sharedPreferenceEditor.putInt(MainActivity.WIN_SHOWDOWN_COUNT_PREF, winShowdownCount);
        sharedPreferenceEditor.putInt(MainActivity.BATTLE_COUNT_PREF, battleCount);
        sharedPreferenceEditor.putInt(MainActivity.COLLECTED_GEM_COUNT_PREF, collectedGemCount);
        sharedPreferenceEditor.putInt(MainActivity.COLLECTED_COIN_COUNT_PREF, collectedCoinCount);
        sharedPreferenceEditor.putInt(MainActivity.MAX_TICKET_MULTIPLIER_PREF, maxTicketMultiplier);
        sharedPreferenceEditor.putInt(MainActivity.CURRENT_TICKET_MULTIPLIER_PREF, currentTicketMultiplier);
        sharedPreferenceEditor.putInt(MainActivity.MAX_BATTLE_MULTIPLIER_PREF, maxBattleMultiplier);
        sharedPreferenceEditor.putInt(MainActivity.CURRENT_BATTLE_MULTIPLIER_PREF, currentBattleMultiplier);
        sharedPreferenceEditor.putString(MainActivity.CURRENT_EVENT_MODE_PREF, currentEventMode);
        sharedPreferenceEditor.putString(MainActivity.CURRENT_BRAWLER_NAME_PREF, currentBrawlerName);
        sharedPreferenceEditor.putBoolean(MainActivity.IS_PLAY_MUSIC_PREF, isPlayMusic);
        sharedPreferenceEditor.putBoolean(MainActivity.IS_PLAY_SOUND_PREF, isPlaySound);
        sharedPreferenceEditor.putBoolean(MainActivity.IS_RATING_REQUEST_DISPLAY_AVAILABLE_PREF, isRatingRequestDisplayAvailable);
        sharedPreferenceEditor.putBoolean(MainActivity.IS_PERSONAL_AD_AVAILABLE_PREF, isPersonalAdAvailable);
        sharedPreferenceEditor.putInt(MainActivity.PERSONAL_AD_APPEAR_COUNT_PREF, totalPersonalAdAppeared);

        // commit() writes synchronously on the calling thread, so the data is on disk when this
        // returns, at the cost of blocking the UI thread for each save.
        sharedPreferenceEditor.commit();
    }

    /**
     * Forwards to the profile fragment so its texts follow the current language; does nothing when
     * it is not attached.
     */
    public void updateLanguage() {
        ProfileFragment mFragment = (ProfileFragment) getFragmentManager().findFragmentByTag("ProfileFragment");
        if (mFragment != null) {
            mFragment.updateLanguage(null);
        }
    }

    /**
     * Counts the open first, so the new-brawler flag reflects this box, then builds the box and
     * shows it in "Box" mode.
     */
    public void openSmallBox() {
        boolean isNewBrawler = increaseBoxOpenCount("SmallBox");
        currentBox = new SmallBox(this, isNewBrawler);
        showBoxObtainFragment("Box");
    }

    /**
     * Same flow as openSmallBox with a BigBox.
     */
    public void openBigBox() {
        boolean isNewBrawler = increaseBoxOpenCount("");
        currentBox = new BigBox(this, isNewBrawler);
        showBoxObtainFragment("Box");
    }

    /**
     * Same flow with a MegaBox; onResume also calls this for a MegaBox video reward.
     */
    public void openMegaBox() {
        boolean isNewBrawler = increaseBoxOpenCount("MegaBox");
        currentBox = new MegaBox(this, isNewBrawler);
        showBoxObtainFragment("Box");
    }

    /**
     * Loads the 43 box-open counts at which a new brawler is due, generating and storing any that
     * are missing. Once stored they never change, so each install keeps one fixed schedule.
     */
    public void setupNewBrawlerSequence() {

        // The argument only sets the initial capacity; the list is filled by add below and ends
        // with 43 entries.
        newBrawlerSequence = new ArrayList<>(brawlerCollection.brawlerList.size() - 8 - 3);
        for (int i = 0; i < 43; i++) {

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            int thisValue = sharedPreferences.getInt("NewBrawler_" + i, 0);

            // A stored 0 means the entry has not been generated yet; generated values are always
            // at least 1, so a saved entry is never redrawn.
            if (thisValue == 0) {
                int randomBrawlerNumber = 1;
                // Slot 0 is always 1, so the first box gives a new brawler. Each later slot draws
                // from its own growing, non-overlapping range; slot 2, for example, falls between
                // box 9 and box 18.
                if (i == 0) {
                    randomBrawlerNumber = 1;
                } else if (i == 1) {
                    randomBrawlerNumber = getRandomNumberBetween(2, 8);
                } else if (i == 2) {
                    randomBrawlerNumber = getRandomNumberBetween(9, 18);
                } else if (i == 3) {
                    randomBrawlerNumber = getRandomNumberBetween(19, 32);
                } else if (i == 4) {
                    randomBrawlerNumber = getRandomNumberBetween(33, 55);
                } else if (i == 5) {
                    randomBrawlerNumber = getRandomNumberBetween(56, 85);
                } else if (i == 6) {
                    randomBrawlerNumber = getRandomNumberBetween(86, 120);
                } else if (i == 7) {
                    randomBrawlerNumber = getRandomNumberBetween(121, 155);
                } else if (i == 8) {
                    randomBrawlerNumber = getRandomNumberBetween(156, 195);
                } else if (i == 9) {
                    randomBrawlerNumber = getRandomNumberBetween(196, 235);
                } else if (i == 10) {
                    randomBrawlerNumber = getRandomNumberBetween(236, 290);
                } else if (i == 11) {
                    randomBrawlerNumber = getRandomNumberBetween(291, 335);
                } else if (i == 12) {
                    randomBrawlerNumber = getRandomNumberBetween(336, 380);
                } else if (i == 13) {
                    randomBrawlerNumber = getRandomNumberBetween(381, 430);
                } else if (i == 14) {
                    randomBrawlerNumber = getRandomNumberBetween(431, 480);
                } else if (i == 15) {
                    randomBrawlerNumber = getRandomNumberBetween(481, 530);
                } else if (i == 16) {
                    randomBrawlerNumber = getRandomNumberBetween(531, 580);
                } else if (i == 17) {
                    randomBrawlerNumber = getRandomNumberBetween(581, 630);
                } else if (i == 18) {
                    randomBrawlerNumber = getRandomNumberBetween(631, 680);
                } else if (i == 19) {
                    randomBrawlerNumber = getRandomNumberBetween(681, 730);
                } else if (i == 20) {
                    randomBrawlerNumber = getRandomNumberBetween(731, 790);
                } else if (i == 21) {
                    randomBrawlerNumber = getRandomNumberBetween(791, 850);
                } else if (i == 22) {
                    randomBrawlerNumber = getRandomNumberBetween(851, 925);
                } else if (i == 23) {
                    randomBrawlerNumber = getRandomNumberBetween(926, 1000);
                } else if (i == 24) {
                    randomBrawlerNumber = getRandomNumberBetween(1001, 1075);
                } else if (i == 25) {
                    randomBrawlerNumber = getRandomNumberBetween(1076, 1150);
                } else if (i == 26) {
                    randomBrawlerNumber = getRandomNumberBetween(1151, 1225);
                } else if (i == 27) {
                    randomBrawlerNumber = getRandomNumberBetween(1226, 1300);
                } else if (i == 28) {
                    randomBrawlerNumber = getRandomNumberBetween(1301, 1375);
                } else if (i == 29) {
                    randomBrawlerNumber = getRandomNumberBetween(1376, 1450);
                } else if (i == 30) {
                    randomBrawlerNumber = getRandomNumberBetween(1451, 1525);
                } else if (i == 31) {
                    randomBrawlerNumber = getRandomNumberBetween(1526, 1600);
                } else if (i == 32) {
                    randomBrawlerNumber = getRandomNumberBetween(1601, 1675);
                } else if (i == 33) {
                    randomBrawlerNumber = getRandomNumberBetween(1676, 1750);
                } else if (i == 34) {
                    randomBrawlerNumber = getRandomNumberBetween(1751, 1825);
                } else if (i == 35) {
                    randomBrawlerNumber = getRandomNumberBetween(1826, 1900);
                } else if (i == 36) {
                    randomBrawlerNumber = getRandomNumberBetween(1901, 1975);
                } else if (i == 37) {
                    randomBrawlerNumber = getRandomNumberBetween(1976, 2050);
                } else if (i == 38) {
                    randomBrawlerNumber = getRandomNumberBetween(2051, 2125);
                } else if (i == 39) {
                    randomBrawlerNumber = getRandomNumberBetween(2126, 2200);
                } else if (i == 40) {
                    randomBrawlerNumber = getRandomNumberBetween(2201, 2275);
                } else if (i == 41) {
                    randomBrawlerNumber = getRandomNumberBetween(2276, 2350);
                } else if (i == 42) {
                    randomBrawlerNumber = getRandomNumberBetween(2351, 2425);
                } else {
                    randomBrawlerNumber = getRandomNumberBetween(2425, 3000);
                }

                SharedPreferences.Editor sharedPreferenceEditor = sharedPreferences.edit();
                sharedPreferenceEditor.putInt("NewBrawler_" + i, randomBrawlerNumber);
                sharedPreferenceEditor.commit();
                thisValue = randomBrawlerNumber;
            }

            // Inserting at index i keeps the list in slot order, so list position matches the
            // "NewBrawler_" key number.
            newBrawlerSequence.add(i, thisValue);
        }
    }

    /**
     * Ticks once a second from the start, on the UI thread. Each tick counts the reward refresh
     * down and redraws the video rewards fragment if it is attached.
     */
    public void setupAppTimer() {
        appTimer = new Timer();
        appTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // From the initial 0, the first tick goes to -1, resets to 300 and draws
                        // three rewards; after that the list refreshes every 300 ticks, about five
                        // minutes.
                        videoRewardsTime--;
                        if (videoRewardsTime <= 0) {
                            videoRewardsTime = 300;
                            currentVideoRewardsList = VideoRewardsCollection.get3RandomRewardItems();
                        }

                        VideoRewardsFragment videoRewardsFragment = (VideoRewardsFragment) getFragmentManager().findFragmentByTag("VideoRewardsFragment");
                        if (videoRewardsFragment != null) {
                            videoRewardsFragment.updateRefreshTime();
                            videoRewardsFragment.updateRewardItems();
                            videoRewardsFragment.updateWatchButtons();
                        }
                    }
                });
            }

        }, 0, 1000);
    }

    /**
     * Both helpers forward to the top bar if it is attached and otherwise do nothing.
     */
    public void showTopBar() {
        TopBarFragment topBarFragment = (TopBarFragment) getFragmentManager().findFragmentByTag("TopBarFragment");
        if (topBarFragment != null) {
            topBarFragment.showTopBar(null);
        }
    }

    public void hideTopBar() {
        TopBarFragment topBarFragment = (TopBarFragment) getFragmentManager().findFragmentByTag("TopBarFragment");
        if (topBarFragment != null) {
            topBarFragment.hideTopBar(null);
        }
    }

    /**
     * Opens an email chooser with a subject built in the current language; if no activity can take
     * it, a notification fragment explains instead.
     */
    public void sendFeedback() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});

        String mailString = TextRetriever.getString_BoxSimulator(language);
        intent.putExtra(Intent.EXTRA_SUBJECT, TextRetriever.getString_FeedbackOnApp(language, mailString));

        try {
            startActivity(Intent.createChooser(intent, "Send Feedback"));
        } catch (ActivityNotFoundException ex) {
            showNotificationFragment(TextRetriever.getString_ThereAreNoEmailClientInstalled(language));
        }
    }

    /**
     * Opens this app's own store listing by package name through a market URI; without a store app
     * a localized failure notice is shown.
     */
    public void openGooglePlay() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent launchGooglePlayIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(launchGooglePlayIntent);
        } catch (ActivityNotFoundException e) {
            showNotificationFragment(TextRetriever.getString_FailedToOpenAppMarket(language));
        }
    }

    /**
     * Builds a fresh list of display names on every call. A name that appears more than once is
     * proportionally more likely to be drawn by getRandomPlayerName.
     */
    public static ArrayList<String> getPlayerNameList() {

        // Create a Name List
        ArrayList<String> nameList = new ArrayList<>();

        nameList.add("Natalia");
        nameList.add("Jordin");
        nameList.add("Jorge");
        nameList.add("Anthony");
        nameList.add("James");
        nameList.add("");
        nameList.add("Robert");
        nameList.add("Michael");
        nameList.add("William");
        nameList.add("David");
        nameList.add("Richard");
        nameList.add("Charles");
        nameList.add("Joseph");
        nameList.add("Thomas");
        nameList.add("Christopher");
        nameList.add("Daniel");
        nameList.add("Paul");
        nameList.add("Mark");
        nameList.add("Donald");
        nameList.add("George");
        nameList.add("Kenneth");
        nameList.add("Steven");
        nameList.add("Edward");
        nameList.add("Brian");
        nameList.add("Ronald");
        nameList.add("Anthony");
        nameList.add("Kevin");
        nameList.add("Jason");
        nameList.add("Matthew");
        nameList.add("Gary");
        nameList.add("Timothy");
        nameList.add("Jose");
        nameList.add("Larry");
        nameList.add("Jeffrey");
        nameList.add("Frank");
        nameList.add("Scott");
        nameList.add("Eric");
        nameList.add("Stephen");
        nameList.add("Andrew");
        nameList.add("Raymond");
        nameList.add("Gregory");
        nameList.add("Joshua");
        nameList.add("Jerry");
        nameList.add("Dennis");
        nameList.add("Walter");
        nameList.add("Patrick");
        nameList.add("Peter");
        nameList.add("Harold");
        nameList.add("Douglas");
        nameList.add("Henry");
        nameList.add("Tobin Vale");
        nameList.add("Arthur");
        nameList.add("");
        nameList.add("Roger");
        nameList.add("Albert");
        nameList.add("Jonathan");
        nameList.add("Justin");
        nameList.add("Terry");
        nameList.add("Gerald");
        nameList.add("Keith");
        nameList.add("Samuel");
        nameList.add("Willie");
        nameList.add("Ralph");
        nameList.add("Lawrence");
        nameList.add("Nicholas");
        nameList.add("Benjamin");
        nameList.add("Bruce Lee");
        nameList.add("Brandon");
        nameList.add("Adam");
        nameList.add("Harry");
        nameList.add("Fred");
        nameList.add("Wayne");
        nameList.add("Billy");
        nameList.add("Steve");
        nameList.add("Louis");
        nameList.add("Jeremy");
        nameList.add("Aaron");
        nameList.add("Randy");
        nameList.add("Howard");
        nameList.add("Eugene");
        nameList.add("Carlos");
        nameList.add("Russell");
        nameList.add("Bobby");
        nameList.add("Victor");
        nameList.add("Martin");
        nameList.add("Ernest");
        nameList.add("Phillip");
        nameList.add("Clarence");
        nameList.add("Antonio");
        nameList.add("Jessy");
        nameList.add("");
        nameList.add("Leonard");
        nameList.add("Stanley");
        nameList.add("Vincent");
        nameList.add("Frederick");
        nameList.add("Alexander");
        nameList.add("Mira Holt");
        nameList.add("Francisco");
        nameList.add("Theodore");
        nameList.add("Roberto");
        nameList.add("Reginald");
        nameList.add("Nathaniel");
        nameList.add("Mitchell");
        nameList.add("Fernando");
        nameList.add("Christian");
        nameList.add("Armando");
        nameList.add("Margaret");
        nameList.add("Michelle");
        nameList.add("Koala Fenn");
        nameList.add("Kimberly");
        nameList.add("Kathleen");
        nameList.add("Stephanie");
        nameList.add("Catherine");
        nameList.add("Jacqueline");
        nameList.add("BraveOtter");
        nameList.add("WildJester");
        nameList.add("Dasher");
        nameList.add("Turnipbush");
        nameList.add("Frostling");
        nameList.add("GreenVega");
        nameList.add("Bowyer");
        nameList.add("Lolo");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("MossyPebble");
        nameList.add("SilverKettle");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("TinyComet");
        nameList.add("PaperLantern");
        nameList.add("");
        nameList.add("");
        nameList.add("Rowe TJ");
        nameList.add("Angelababy");
        nameList.add("THE ROOK");
        nameList.add("CabbageCap");
        nameList.add("Zephyr Rising");
        nameList.add("");
        nameList.add("BopsiBop");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("Achille");
        nameList.add("");
        nameList.add("QX|gloomy");
        nameList.add("GrimLoss QA");
        nameList.add("");
        nameList.add("Murrow_Fox :P");
        nameList.add("SleepY^^");
        nameList.add("Kelmoro");
        nameList.add("");
        nameList.add("Elton BRISK");
        nameList.add("Porvela =)");
        nameList.add("Brimstak");
        nameList.add("");
        nameList.add("RX|DARIO");
        nameList.add("");
        nameList.add("KANO");
        nameList.add("fennwisp4");
        nameList.add("Valmora");
        nameList.add("Ten|Corvane");
        nameList.add("Orrin3");
        nameList.add("YKA|Pell");
        nameList.add("Q17|BrisTK");
        nameList.add("");
        nameList.add("ZT | Tallowmere");
        nameList.add("Tamsin9Arles");
        nameList.add("");
        nameList.add("jorvik58");
        nameList.add("RQWraith 42");
        nameList.add("ItsCorvin");
        nameList.add("VestrinKolm");
        nameList.add("");
        nameList.add("Marijn");
        nameList.add("Elmoturbo");
        nameList.add("");
        nameList.add("DukeEmbery");
        nameList.add("");
        nameList.add("QK Harbor TV");
        nameList.add("FernJournal");
        nameList.add("Marbleowl");
        nameList.add("");
        nameList.add("");
        nameList.add("Climbing9Duke");
        nameList.add("");
        nameList.add("");
        nameList.add("Pomuro");
        nameList.add("");
        nameList.add("Whisperfog");
        nameList.add("");
        nameList.add("");
        nameList.add("Solid Snake");
        nameList.add("Nightquartz");
        nameList.add("");
        nameList.add("");
        nameList.add("Amberflare");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("Hollis Renwick");
        nameList.add("Tumblemoss");
        nameList.add("Saffronbud");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("Lunet Averly");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("Pikuro");
        nameList.add("");
        nameList.add("CAPTAIN");
        nameList.add("Momomo");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("Tikkapop");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("Yarrowfan");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("BRISK Velvet");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("Seraphine");
        nameList.add("");
        nameList.add("");
        nameList.add("TAEK");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("quill");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("Sculptor");
        nameList.add("otter milo");
        nameList.add("");
        nameList.add("BOUNCE");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("");
        nameList.add("Plumkeeper");
        nameList.add("");
        nameList.add("");
        nameList.add("");

        return nameList;
    }

    /**
     * Picks a uniform index from the name list. nextDouble() is below 1, so the index is below the
     * size; the decrement only guards the boundary.
     */
    public static String getRandomPlayerName() {
        ArrayList<String> nameList = getPlayerNameList();
        Random mRandom = new Random();
        int thisIndex = (int) (nameList.size() * mRandom.nextDouble());
        if (thisIndex == nameList.size()) {
            thisIndex--;
        }
        return nameList.get(thisIndex);
    }

    /**
     * Returns one ARGB colour chosen uniformly from this list. The last value appears six times
     * among 37 entries, so it comes up with chance 6/37, while each other value comes up with
     * chance 1/37.
     */
    public static int getRandomColor() {
        ArrayList<Integer> colorList = new ArrayList<>();

        colorList.add(0xffa8e132);
        colorList.add(0xff38cc1a);
        colorList.add(0xff1e7f0b);
        colorList.add(0xff85f86f);

        colorList.add(0xffffcc33);
        colorList.add(0xfffff333);
        colorList.add(0xffebff63);
        colorList.add(0xffe9993a);
        colorList.add(0xffe97c3a);
        colorList.add(0xffea6515);
        colorList.add(0xffea4215);
        colorList.add(0xffef2222);
        colorList.add(0xfffc5d5d);
        colorList.add(0xfffc9393);
        colorList.add(0xffffba4d);

        colorList.add(0xff4dffba);
        colorList.add(0xff4dffec);
        colorList.add(0xff55d9ff);
        colorList.add(0xff18bfef);
        colorList.add(0xff6aa5e6);

        colorList.add(0xff819cff);
        colorList.add(0xff8475f3);
        colorList.add(0xffa873ff);
        colorList.add(0xffcc84fa);
        colorList.add(0xfff384fa);
        colorList.add(0xfffa84ca);

        colorList.add(0xffc89a83);
        colorList.add(0xffffc75b);
        colorList.add(0xff6549ff);
        colorList.add(0xfffd235b);
        colorList.add(0xfffdb823);

        colorList.add(0xffffffff);
        colorList.add(0xffffffff);
        colorList.add(0xffffffff);
        colorList.add(0xffffffff);
        colorList.add(0xffffffff);
        colorList.add(0xffffffff);

        Random mRandom = new Random();
        int thisIndex = (int) (colorList.size() * mRandom.nextDouble());
        if (thisIndex == colorList.size()) {
            thisIndex--;
        }
        return colorList.get(thisIndex);
    }

    /**
     * Plays a one-shot asset sound, releasing the previous player and creating a new one each
     * time, so a new sound cuts off the last. It stays silent while sound is off or an ad is
     * showing, and logs instead of throwing on failure.
     */
    public void playSound(String filename) {
        if (isPlaySound && !isInterstitialAdShowing) {
            try {
                // Check for playing stuff
                if (soundPlayer != null) {
                    if (soundPlayer.isPlaying()) {
                        // Stopping
                        soundPlayer.stop();
                        soundPlayer.release();
                        soundPlayer = new MediaPlayer();
                    } else {
                        soundPlayer.release();
                        soundPlayer = new MediaPlayer();
                    }
                } else {
                    soundPlayer = new MediaPlayer();
                }

                // The descriptor can be closed right after setDataSource, because the player
                // already holds the file region it needs.
                AssetFileDescriptor descriptor = getAssets().openFd(filename);
                soundPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();

                soundPlayer.prepare();
                // Review mode still plays the sound, at zero volume, so the completion behaviour
                // stays the same.
                if (isReviewMode) {
                    soundPlayer.setVolume(0, 0);
                }
                soundPlayer.setLooping(false);
                soundPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Track", "playSound() failed");
            }
        }
    }

    /**
     * Second independent channel, so an extra sound can overlap the main sound instead of
     * interrupting it.
     */
    public void playExtraSound(String filename) {
        if (isPlaySound && !isInterstitialAdShowing) {
            try {
                // Check for playing stuff
                if (extraSoundPlayer != null) {
                    if (extraSoundPlayer.isPlaying()) {
                        // Stopping
                        extraSoundPlayer.stop();
                        extraSoundPlayer.release();
                        extraSoundPlayer = new MediaPlayer();
                    } else {
                        extraSoundPlayer.release();
                        extraSoundPlayer = new MediaPlayer();
                    }
                } else {
                    extraSoundPlayer = new MediaPlayer();
                }

                AssetFileDescriptor descriptor = getAssets().openFd(filename);
                extraSoundPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();

                extraSoundPlayer.prepare();
                if (isReviewMode) {
                    extraSoundPlayer.setVolume(0, 0);
                }
                extraSoundPlayer.setLooping(false);
                extraSoundPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Track", "playSound() failed");
            }
        }
    }

    /**
     * Like playSound, but loops and records the file in playingMusic. Music runs at 0.65 volume in
     * normal mode, 0.45 in easy mode and 0 in review mode.
     */
    public void playMusic(String filename) {
        if (isPlayMusic && !isInterstitialAdShowing) {
            try {
                // Check for playing stuff
                if (musicPlayer != null) {
                    if (musicPlayer.isPlaying()) {
                        // Stopping
                        musicPlayer.stop();
                        musicPlayer.release();
                        musicPlayer = new MediaPlayer();
                    } else {
                        musicPlayer.release();
                        musicPlayer = new MediaPlayer();
                    }
                } else {
                    musicPlayer = new MediaPlayer();
                }

                AssetFileDescriptor descriptor = getAssets().openFd(filename);
                musicPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();

                musicPlayer.prepare();
                if (!isEasyMode) {
                    musicPlayer.setVolume(.65f, .65f);
                } else {
                    musicPlayer.setVolume(.45f, .45f);
                }
                if (isReviewMode) {
                    musicPlayer.setVolume(0, 0);
                }
                musicPlayer.setLooping(true);
                musicPlayer.start();
                playingMusic = filename;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Track", "playSound() failed");
            }
        }
    }

    /**
     * Releases the player only if it is playing; an idle player is kept for playSound to release.
     * Nothing happens while sound is turned off.
     */
    public void stopSound() {
        if (isPlaySound) {
            if (soundPlayer != null) {
                boolean isSoundPlaying = false;
                try {
                    isSoundPlaying = soundPlayer.isPlaying();
                } catch (Exception e) {
                    Log.e("Track", "isPlaying failed");
                }
                if (isSoundPlaying) {
                    // Stopping
                    soundPlayer.stop();
                    soundPlayer.release();
                    soundPlayer = null;
                }
            }
        }
    }

    public void stopExtraSound() {
        if (isPlaySound) {
            if (extraSoundPlayer != null) {
                boolean isSoundPlaying = false;
                try {
                    isSoundPlaying = extraSoundPlayer.isPlaying();
                } catch (Exception e) {
                    Log.e("Track", "isPlaying failed");
                }
                if (isSoundPlaying) {
                    // Stopping
                    extraSoundPlayer.stop();
                    extraSoundPlayer.release();
                    extraSoundPlayer = null;
                }
            }
        }
    }

    /**
     * Unlike stopSound, this does not check isPlayMusic, so music started before the setting was
     * turned off can still be stopped.
     */
    public void stopMusic() {
        if (musicPlayer != null) {
            boolean isPlaying = false;
            try {
                isPlaying = musicPlayer.isPlaying();
            } catch (Exception e) {
                Log.e("Track", "isPlaying failed");
            }
            if (isPlaying) {
                // Stopping
                musicPlayer.stop();
                musicPlayer.release();
                musicPlayer = null;
            }
        }
    }

    /**
     * Makes the text about desiredHeight pixels tall. It sets 30 sp, reads the resulting pixel
     * size and scales. At a density of 3, 30 sp measures 90 px, so a desired 60 px gives 30 / 90 *
     * 60 = 20 sp.
     */
    public void setTextHeight(TextView textView, float desiredHeight) {
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lilitaone_regular.ttf"));
        textView.setTextSize(30);
        float originalTextHeight = textView.getTextSize();
        float suggestedFontSize = 30 / originalTextHeight * desiredHeight;
        textView.setTextSize(suggestedFontSize);
    }

    /**
     * Uniform double in [0, 1) from a new Random each call.
     */
    public static double getRandomConstant() {
        Random mRandom = new Random();
        return mRandom.nextDouble();
    }

    /**
     * Inclusive random integer between the two bounds. For (2, 8) the span is 7 and the result is
     * 2 to 8; the clamps only guard rounding at the edges.
     */
    public static int getRandomNumberBetween(int startNumber, int endNumber) {
        Random mRandom = new Random();
        int randomNumber = startNumber + (int) (mRandom.nextDouble() * (endNumber - startNumber + 1));
        if (randomNumber < startNumber) {
            randomNumber = startNumber;
        } else if (randomNumber > endNumber) {
            randomNumber = endNumber;
        }
        return randomNumber;
    }

    /**
     * Debug output shown as a toast and logged under "Track".
     */
    public void printText(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        Log.e("Track", text);
    }

    public void printXYWithTitle(String title, String x, String y) {
        String printText = title + ": (" + x + ", " + y + ")";
        Toast.makeText(this, printText, Toast.LENGTH_SHORT).show();
        Log.e("Track", printText);
    }

    /**
     * Debug helper that randomizes the brawler list in place. About 65% of brawlers are made
     * available and get random trophies, level, experience, star powers and gadget; the rest are
     * marked unavailable. One available brawler becomes current.
     */
    public void setupBrawlerListForTesting() {
        Random mRandom = new Random();
        mRandom.nextDouble();
        ArrayList<Brawler> availableBrawlerList = new ArrayList<>();
        for (int i = 0; i < brawlerCollection.brawlerList.size(); i++) {
            Brawler tempBrawler = brawlerCollection.brawlerList.get(i);
            if (mRandom.nextDouble() < 0.65) {
                tempBrawler.available = true;
                availableBrawlerList.add(tempBrawler);
            } else {
                tempBrawler.available = false;
                continue;
            }

            // Trophies fall between 0 and 1249. Six times in ten the best equals the current
            // count; otherwise it is raised by up to 1.2 times the gap to the current rank's cap,
            // and limited to 1250.
            tempBrawler.trophy = (int) (mRandom.nextDouble() * 1250);
            int currentRank = BrawlerCollection.getBrawlerRankForBrawlerTrophy(tempBrawler.trophy);
            if (mRandom.nextDouble() < 0.60) {
                tempBrawler.highestTrophy = tempBrawler.trophy;
            } else {
                double randomFactor = mRandom.nextDouble();
                int trophyDifference = (int) ((BrawlerCollection.getBrawlerTrophyCapForBrawlerRank(currentRank) - tempBrawler.trophy) * 1.2 * randomFactor);
                tempBrawler.highestTrophy = tempBrawler.trophy + trophyDifference;
            }
            if (tempBrawler.highestTrophy > 1250) {
                tempBrawler.highestTrophy = 1250;
            }

            // Level 1 to 10. Only level 10 gets star powers, split 30% first, 30% second and 40%
            // both, with a coin flip choosing the selected one when both are unlocked.
            tempBrawler.level = (int) (mRandom.nextDouble() * 10 + 1);
            if (tempBrawler.level < 1) {
                tempBrawler.level = 1;
            } else if (tempBrawler.level > 10) {
                tempBrawler.level = 10;
            }

            if (tempBrawler.level == 10) {
                tempBrawler.exp = 0;
                double sp = mRandom.nextDouble();
                if (sp < 0.3) {
                    tempBrawler.starPowerUnlocked_1 = true;
                    tempBrawler.selectedStarPower = 1;
                } else if (sp < 0.6) {
                    tempBrawler.starPowerUnlocked_2 = true;
                    tempBrawler.selectedStarPower = 2;
                } else {
                    tempBrawler.starPowerUnlocked_1 = true;
                    tempBrawler.starPowerUnlocked_2 = true;
                    if (mRandom.nextDouble() < 0.5) {
                        tempBrawler.selectedStarPower = 1;
                    } else {
                        tempBrawler.selectedStarPower = 2;
                    }
                }
            } else {
                // Below level 10, experience is up to 1.5 times the level's cap, and at level 8 it
                // is limited to 550.
                double randomFactor = mRandom.nextDouble();
                tempBrawler.exp = (int) (BrawlerCollection.getExpCapForLevel(tempBrawler.level) * 1.5 * randomFactor);
                if (tempBrawler.level == 8) {
                    if (tempBrawler.exp > 550) {
                        tempBrawler.exp = 550;
                    }
                }
            }

            // Brawlers at level 7 or higher get the gadget half the time.
            if (tempBrawler.level >= 7) {
                if (mRandom.nextDouble() < 0.5) {
                    tempBrawler.gadgetUnlocked = true;
                }
            }
        }

        // Get a Random Brawler
        int randomIndex = (int) (mRandom.nextDouble() * availableBrawlerList.size());
        // Clamps the chosen index into the list range before picking the current brawler.
        if (randomIndex < 0) {
            randomIndex = 0;
        } else if (randomIndex >= availableBrawlerList.size()) {
            randomIndex = availableBrawlerList.size() - 1;
        }
        currentBrawler = availableBrawlerList.get(randomIndex);
    }

    /**
     * Debug helper that makes every brawler available with random trophies, level 8 and 550
     * experience. The first two get 545, so their experience differs slightly from the rest.
     */
    public void setupMaxLevelBrawlerListForTesting() {
        Random mRandom = new Random();
        mRandom.nextDouble();
        ArrayList<Brawler> availableBrawlerList = new ArrayList<>();
        for (int i = 0; i < brawlerCollection.brawlerList.size(); i++) {
            Brawler tempBrawler = brawlerCollection.brawlerList.get(i);
            tempBrawler.available = true;
            availableBrawlerList.add(tempBrawler);

            tempBrawler.trophy = (int) (mRandom.nextDouble() * 1250);
            int currentRank = BrawlerCollection.getBrawlerRankForBrawlerTrophy(tempBrawler.trophy);
            if (mRandom.nextDouble() < 0.60) {
                tempBrawler.highestTrophy = tempBrawler.trophy;
            } else {
                double randomFactor = mRandom.nextDouble();
                int trophyDifference = (int) ((BrawlerCollection.getBrawlerTrophyCapForBrawlerRank(currentRank) - tempBrawler.trophy) * 1.2 * randomFactor);
                tempBrawler.highestTrophy = tempBrawler.trophy + trophyDifference;
            }
            if (tempBrawler.highestTrophy > 1250) {
                tempBrawler.highestTrophy = 1250;
            }

            tempBrawler.level = (int) (mRandom.nextDouble() * 10 + 1);
            tempBrawler.level = 8;
            BrawlerCollection.getExpCapForLevel(tempBrawler.level);
            tempBrawler.exp = 550;
            if (i < 2) {
                tempBrawler.exp = 545;
            }
        }

        // Get a Random Brawler
        int randomIndex = (int) (mRandom.nextDouble() * availableBrawlerList.size());
        if (randomIndex < 0) {
            randomIndex = 0;
        } else if (randomIndex >= availableBrawlerList.size()) {
            randomIndex = availableBrawlerList.size() - 1;
        }
        currentBrawler = availableBrawlerList.get(randomIndex);
    }

    /**
     * Logs and toasts the runtime's max, total and free memory in whole megabytes, with integer
     * division rounding down.
     */
    public void memoryTest() {
        final long mbSize = 1024 * 1024;
        long totalMemory = Runtime.getRuntime().totalMemory() / mbSize;
        long maxMemory = Runtime.getRuntime().maxMemory() / mbSize;
        long freeMemory = Runtime.getRuntime().freeMemory() / mbSize;
        Log.e("Max Memory", maxMemory + "");
        Log.e("Total Memory", totalMemory + "");
        Log.e("Free Memory", freeMemory + "");
        printText("Max Memory: " + maxMemory + "");
        printText("Total Memory: " + totalMemory + "");
        printText("Free Memory: " + freeMemory + "");
    }

    /**
     * Builds a multi-line toast of the Remote Config values in effect, plus the fetch time, for
     * checking which settings applied.
     */
    public void printFirebaseValues() {
        String firebaseText = "isFirebaseSuccess= ";
        if (isFirebaseSuccess) {
            firebaseText += "true";
        } else {
            firebaseText += "false";
        }
        firebaseText += "\n";
        firebaseText += "isAdDisplay= ";
        if (isAdDisplay) {
            firebaseText += "true";
        } else {
            firebaseText += "false";
        }
        firebaseText += "\n";
        firebaseText += "isShowBannerAd= ";
        if (isShowBannerAd) {
            firebaseText += "true";
        } else {
            firebaseText += "false";
        }
        firebaseText += "\n";
        firebaseText += "bannerAdAppOpenCount= " + bannerAdAppOpenCount;
        firebaseText += "\n";
        firebaseText += "unityPercentage= " + unityPercentage;
        firebaseText += "\n";
        firebaseText += "interstitialIntervalTime= " + interstitialIntervalTime;
        firebaseText += "\n";
        firebaseText += "isUseDifferentUnityID= ";
        if (isUseDifferentUnityID) {
            firebaseText += "true";
        } else {
            firebaseText += "false";
        }
        firebaseText += "\n";
        firebaseText += "isEasyMode= ";
        if (isEasyMode) {
            firebaseText += "true";
        } else {
            firebaseText += "false";
        }
        firebaseText += "\n";
        firebaseText += "isReviewMode= ";
        if (isReviewMode) {
            firebaseText += "true";
        } else {
            firebaseText += "false";
        }
        firebaseText += "\n";
        firebaseText += "firebaseTotalTime= " + firebaseTotal;
        Toast.makeText(getBaseContext(), firebaseText, Toast.LENGTH_LONG).show();
    }

    /**
     * Back key handling: the first attached overlay in this order decides the result. Blocking
     * screens swallow the press, and dismissible ones close themselves. Each branch returns
     * without reaching super.onKeyDown, so the default back behaviour does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                int stackCount = fragmentManager.getBackStackEntryCount();

                // The box reveal, battle result, promotion, disclaimer, power point and rating
                // screens ignore back entirely, so the player must finish them through their own
                // buttons.
                BoxObtainFragment boxObtainFragment = (BoxObtainFragment) fragmentManager.findFragmentByTag("BoxObtainFragment");
                if (boxObtainFragment != null) {
                    return false;
                }

                BattleResultFragment battleResultFragment = (BattleResultFragment) fragmentManager.findFragmentByTag("BattleResultFragment");
                if (battleResultFragment != null) {
                    return false;
                }

                BrawlerProfileFragment brawlerProfileFragment = (BrawlerProfileFragment) fragmentManager.findFragmentByTag("BrawlerProfileFragment");
                if (brawlerProfileFragment != null) {
                    brawlerProfileFragment.dismissBrawlerProfileFragment();
                    return false;
                }

                BrawlerListFragment brawlerListFragment = (BrawlerListFragment) fragmentManager.findFragmentByTag("BrawlerListFragment");
                if (brawlerListFragment != null) {
                    brawlerListFragment.dismissBrawlerListFragment();
                    return false;
                }

                // In "New" mode, the first-launch flow, back is swallowed without dismissing, so a
                // name and language must be chosen.
                EditNameFragment mFragment = (EditNameFragment) fragmentManager.findFragmentByTag("EditNameFragment");
                if (mFragment != null) {
                    if (mFragment.mode.equals("Edit")) {
                        mFragment.dismissEditNameFragment();
                    }
                    return false;
                }

                PlayerProfileFragment playerProfileFragment = (PlayerProfileFragment) fragmentManager.findFragmentByTag("PlayerProfileFragment");
                if (playerProfileFragment != null) {
                    playerProfileFragment.dismissPlayerProfileFragment();
                    return false;
                }

                LanguageSelectionFragment languageSelectionFragment = (LanguageSelectionFragment) fragmentManager.findFragmentByTag("LanguageSelectionFragment");
                if (languageSelectionFragment != null) {
                    if (languageSelectionFragment.mode.equals("Edit")) {
                        languageSelectionFragment.dismissLanguageSelectionFragment();
                    }
                    return false;
                }

                HomeAdFragment homeAdFragment = (HomeAdFragment) fragmentManager.findFragmentByTag("HomeAdFragment");
                if (homeAdFragment != null) {
                    return false;
                }

                DisclaimerFragment disclaimerFragment = (DisclaimerFragment) fragmentManager.findFragmentByTag("DisclaimerFragment");
                if (disclaimerFragment != null) {
                    return false;
                }

                ModeSelectionFragment modeSelectionFragment = (ModeSelectionFragment) fragmentManager.findFragmentByTag("ModeSelectionFragment");
                if (modeSelectionFragment != null) {
                    modeSelectionFragment.dismissModeSelectionFragment();
                    return false;
                }

                LeaderboardFragment leaderboardFragment = (LeaderboardFragment) fragmentManager.findFragmentByTag("LeaderboardFragment");
                if (leaderboardFragment != null) {
                    leaderboardFragment.dismissLeaderboardFragment();
                    return false;
                }

                PowerPointSelectionFragment powerPointSelectionFragment = (PowerPointSelectionFragment) fragmentManager.findFragmentByTag("PowerPointSelectionFragment");
                if (powerPointSelectionFragment != null) {
                    return false;
                }

                RatingRequestFragment ratingRequestFragment = (RatingRequestFragment) fragmentManager.findFragmentByTag("RatingRequestFragment");
                if (ratingRequestFragment != null) {
                    return false;
                }

                ShopFragment shopFragment = (ShopFragment) fragmentManager.findFragmentByTag("ShopFragment");
                if (shopFragment != null) {
                    shopFragment.dismissShopFragment();
                    return false;
                }

                TrophyRoadRewardFragment trophyRoadRewardFragment = (TrophyRoadRewardFragment) fragmentManager.findFragmentByTag("TrophyRoadRewardFragment");
                if (trophyRoadRewardFragment != null) {
                    trophyRoadRewardFragment.dismissTrophyRoadRewardFragment();
                    return false;
                }

                VideoRewardsFragment videoRewardsFragment = (VideoRewardsFragment) fragmentManager.findFragmentByTag("VideoRewardsFragment");
                if (videoRewardsFragment != null) {
                    videoRewardsFragment.dismissVideoRewardsFragment();
                    return false;
                }

                SettingsFragment settingsFragment = (SettingsFragment) fragmentManager.findFragmentByTag("SettingsFragment");
                if (settingsFragment != null) {
                    settingsFragment.animateHideFragment();
                    return false;
                }

                // With no overlay and an empty back stack, back opens the exit confirmation and
                // counts the press. While that confirmation is on the back stack the count is
                // non-zero, and the press falls through to the superclass.
                if (stackCount == 0) {
                    showExitConfirmationFragment();
                    increaseAppExitClickCount();
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only forwards to the superclass; nothing here reacts to the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Left empty with no super call, so no instance state is written to the bundle here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Chartboost is notified of each lifecycle step right after the superclass handles it.
     */
    @Override
    public void onStart() {
        super.onStart();
        Chartboost.onStart(this);
    }

    /**
     * Ends an ad session and delivers any pending video reward, then restarts music if the main
     * fragment is loaded and resumes the banner.
     */
    @Override
    public void onResume() {
        // Returning from an ad clears the playback block and starts the next interval from now,
        // not from when the ad opened.
        if (isInterstitialAdShowing) {
            isInterstitialAdShowing = false;
            lastInterstitialTime = System.currentTimeMillis();
        }

        // Coins, gems and doublers are shown as reward boxes, power points open the selection
        // screen, and a mega box goes through openMegaBox so it counts toward the new-brawler
        // schedule.
        if (pendingRewardItem != null) {
            if (pendingRewardItem.name.equals("Coins")) {
                currentBox = new CoinBox(this, pendingRewardItem.quantity);
                showBoxObtainFragment("Coins");
            } else if (pendingRewardItem.name.equals("Gems")) {
                currentBox = new GemBox(this, pendingRewardItem.quantity);
                showBoxObtainFragment("Gems");
            } else if (pendingRewardItem.name.equals("PowerPoints")) {
                showPowerPointSelectionFragment(pendingRewardItem.quantity);
            } else if (pendingRewardItem.name.equals("Doubler")) {
                currentBox = new DoublerBox(this, pendingRewardItem.quantity);
                showBoxObtainFragment("Doubler");
            } else if (pendingRewardItem.name.equals("MegaBox")) {
                openMegaBox();
            }
            // Marked collected and cleared in the same pass, so a later resume does not grant the
            // reward twice.
            pendingRewardItem.collected = true;
            pendingRewardItem = null;
        }

        // Runs after the ad flag is cleared above, otherwise playMusic would refuse to play.
        if (isFragmentLoaded) {
            playMusic(SoundRetriever.getSound(backgroundMusic));
        }

        if (mAdView != null) {
            mAdView.resume();
        }

        super.onResume();
        Chartboost.onResume(this);
    }

    /**
     * Stops sound and music and pauses the banner while the activity is not in the foreground;
     * onResume restarts the music.
     */
    @Override
    public void onPause() {
        stopSound();
        stopMusic();
        if (mAdView != null) {
            mAdView.pause();
        }

        super.onPause();
        Chartboost.onPause(this);
    }

    /**
     * Only passes the stop to the superclass and Chartboost.
     */
    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }

    /**
     * Releases audio and the banner and cancels both timers, so no timer callback reaches the
     * activity after it is destroyed.
     */
    @Override
    public void onDestroy() {
        stopSound();
        stopMusic();
        playingMusic = "";
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (firebaseTimer != null) {
            firebaseTimer.cancel();
            firebaseTimer = null;
        }
        if (appTimer != null) {
            appTimer.cancel();
            appTimer = null;
        }
        super.onDestroy();
        Chartboost.onDestroy(this);
    }
}
