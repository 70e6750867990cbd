/*
 * Runs a button-pressing game with several endings, through Android lifecycle callbacks and click
 * handlers that all share this class's mutable fields. onStart loads progress from
 * SharedPreferences once per instance, picks the interface language and fills the phrase table.
 * onResume replays a saved ending, restarts the looping music and starts a timer that slides star
 * images. Each onClick step adds two years, moves the active button to another random slot with an
 * unused phrase, and checks the thresholds that end the game. Every ending method closes through
 * finishEnding, which records the ending and the stage; Adventure compares an entered code with
 * the saved one and restarts through smooth.
 */
package com.brisarel.eternity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The public methods that take a View have the signature Android uses for click handlers named in
 * a layout; the rest are called from within this class. All of them run on the main thread except
 * the timer task, which hands its work over to it.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Timer behind the star slides. TimerFinA creates it, and onPause and onResume cancel it and
     * set it to null, so after a resume only the newly scheduled timer is running.
     */
    private Timer StarsFinA;
    /**
     * How many characters of fullText onClick shows in textView2. It rises by one per click and,
     * one short of the full length, falls back to a random smaller value.
     */
    private int typedCount;
    private TextView mHelloTextView;
    /**
     * Private preferences holding the seven ending flags, Reborn, the travel code under SecretCode
     * and the stage under da. Every write in this class uses commit, which writes synchronously
     * before returning.
     */
    private SharedPreferences mSettings;

    /**
     * Looping music. onResume builds a new player each time, and onPause releases it and sets the
     * field to null, so code that can run between those two, like the timer tick, checks it for
     * null first.
     */
    MediaPlayer playerWinter;
    /**
     * The toast on screen. Before a new message is shown the previous toast is cancelled, so quick
     * presses replace the message instead of queueing several.
     */
    Toast tip;

    /**
     * Grows by two marks on every onClick and is shown in textView2a; only onCreate clears it.
     */
    String progressText;
    /**
     * Travel code of 14 digits: year, month, day, hour, minute and second in that order. Secret
     * stamps it and onStart loads it; Adventure and finishEnding cut it at fixed offsets, so they
     * rely on that length.
     */
    String SecretCode = "";
    /**
     * Timeline report that finishEnding builds and shows; its first entry is assigned rather than
     * appended, so each call starts over.
     */
    String end_of = "";
    /**
     * fullText is the sentence typed out one character per click, and typedText is the prefix
     * currently shown; onClick rebuilds both on every step, in the current language.
     */
    String fullText;
    String typedText;

    /**
     * phraseShown marks which phrases the random draw in onClick has used, so the two stay the
     * same length.
     */
    String[] phrases = new String[137];
    /**
     * An entry becomes 1 when onClick puts that phrase on a button and is never cleared within an
     * instance, so a phrase comes up at most once per game.
     */
    int[] phraseShown = new int[137];
    /**
     * Ids of the seven buttons, filled in onCreate. onClick draws the next active button from
     * slots 0 to 4 only; slots 5 and 6, button6 and button7, hold the give-up choice and the year
     * count and are hidden only by finishEnding.
     */
    int[] buttonIds = new int[7];

    /**
     * stage codes: 0 a new game, 1 the shop screen opened by endgame, 2 play resumed after it, 10,
     * 20, 30, 40, 50 and 60 the good, bad, middle, suspected, time and revolution endings, 100 the
     * true ending, 1000 a restart by the saved code. Ending01 to Ending07 are 0 or 1 flags, and
     * NumberE is their sum. Suspected runs 1 then 2 on the regime path, and 10, 20, 30 on the
     * revolution path. Language 0 selects the Russian texts, 1 the English ones.
     */
    int activeButtonId,
            stage,
            years,
            Ending01 = 0,
            Ending02 = 0,
            Ending03 = 0,
            Ending04 = 0,
            Ending05 = 0,
            Ending06 = 0,
            Ending07 = 0,
            codeStamped = 0,
            oldNumber = 0,
            // Позиция пальчатой кнопки
            randomSlot = 0,
            SmileCounter = 0,
            MusicPosition = 0,
            // Число перерождений по коду путешествия
            Reborn = 0,
            // Язык интерфейса!
            Language = 0,
            // Количество собранных концовок
            NumberE = 0,
            // Игрок родился другим человеком (язык меняется местами)
            NewMan = 0,
            // Данные уже загружены в onStart
            Restart113 = 0,
            // Счётчик тактов движения звёзд
            MoveTick = -1,
            // Период таймера анимации звёзд, мс
            period = 340,
            regimeCounter = 0,
            Suspected = 0;

    /**
     * Prepares what does not depend on saved data: the preferences handle, the button id table,
     * the activity service and hardware layers for the star and ending pictures. Everything read
     * from preferences waits for onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mSettings = getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        // Game counters start from zero for each instance; onStart may then replace stage with the
        // saved value.
        stage = 0;
        typedCount = 0;
        years = 0;
        progressText = "";

        buttonIds[0] = R.id.button;
        buttonIds[1] = R.id.button2;
        buttonIds[2] = R.id.button3;
        buttonIds[3] = R.id.button4;
        buttonIds[4] = R.id.button5;
        buttonIds[5] = R.id.button6;
        buttonIds[6] = R.id.button7;
        // The first click hides the start button because activeButtonId starts at button 1.
        activeButtonId = buttonIds[0];

        // The two sliding star images that the TimerFinA tick animates in turn, one every ten
        // ticks.
        ImageView imageViewStarMove = (ImageView) findViewById(R.id.starsEPmove);
        ImageView imageViewStarMoveU = (ImageView) findViewById(R.id.starsEPmoveU);

        // Only its memory class is used: smooth and finishEnding compare it with 99 megabytes to
        // pick a lighter path when the app is given less memory.
        am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        //звёздочки
        imageViewStarMove.setImageResource(R.drawable.stars_e2);
        imageViewStarMoveU.setImageResource(R.drawable.stars_e2);

        // Hardware layers keep these views in a cached hardware texture, so the repeated slide and
        // fade animations redraw from it instead of re-rendering the images.
        imageViewStarMove.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        imageViewStarMoveU.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        //концовочки для обычного отображения
        ImageView imageViewStarE_Epic_good = (ImageView) findViewById(R.id.epic_good);
        ImageView imageViewStarE_Epic_good_00 = (ImageView) findViewById(R.id.good_ending00);

        imageViewStarE_Epic_good.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        imageViewStarE_Epic_good_00.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        //звёздочки
        ImageView imageViewStarE = (ImageView) findViewById(R.id.starsE);
        ImageView imageViewStarEP = (ImageView) findViewById(R.id.starsEP);
        ImageView imageViewStarEH = (ImageView) findViewById(R.id.starsEH);

        imageViewStarE.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        imageViewStarEP.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        imageViewStarEH.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // mHelloTextView is a scratch handle. Every method assigns the text view it wants here
        // before using it, so the value left between calls carries no meaning.
        mHelloTextView = (TextView) findViewById(R.id.textView2a);
        // getDimensionPixelSize turns the dimension into whole pixels, and the size is set in px
        // units, so it matches the resource on any screen density.
        mHelloTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp10));
    }


    /**
     * Stamps the travel code from the current time as 14 digits, year first, and stores it.
     * codeStamped keeps it to the first stamp per activity instance.
     */
    public void Secret() {
        // Set before stamping so later calls in this instance keep one code. The flag is not
        // saved, so each new instance overwrites the code loaded in onStart with a fresh stamp on
        // its first press while stage is below 10.
        codeStamped = 1;

        Calendar c = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SecretCode = simpleDateFormat.format(c.getTime());
        // Dropping the space, dashes and colons leaves the fields back to back: year at offsets 0
        // to 4, month 4 to 6, day 6 to 8, hour 8 to 10, minute 10 to 12 and second 12 to 14, the
        // same offsets that Adventure and finishEnding cut.
        SecretCode = SecretCode.replace(" ", "");
        SecretCode = SecretCode.replace("-", "");
        SecretCode = SecretCode.replace(":", "");

        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString("SecretCode", SecretCode);
        // Stored at once so that Adventure, possibly in a later instance, compares entered codes
        // with it.
        editor.commit();
    }

    //класс памяти
    ActivityManager am;

    /**
     * Loads saved progress, decides the language and the new-person flag, and sets up the glitch
     * screen and the phrase table. It must run before onResume, which starts the star timer with
     * the period chosen here.
     */
    @Override
    protected void onStart() {
        super.onStart();

// Restart113 makes the block run once per instance, so coming back from the background does not
// reload preferences or reset the phrases. recreate and a new launch give a fresh instance that
// runs it again.
if (Restart113 == 0)
{
        // Each value is read only when its key exists, so a first run keeps the field
        // initialisers.
        if (mSettings.contains("Reborn")) {
            Reborn = mSettings.getInt("Reborn", 0);
        }

        if (mSettings.contains("Ending01")) {
            Ending01 = mSettings.getInt("Ending01", 0);
        }
        if (mSettings.contains("Ending02")) {
            Ending02 = mSettings.getInt("Ending02", 0);
        }
        if (mSettings.contains("Ending03")) {
            Ending03 = mSettings.getInt("Ending03", 0);
        }
        if (mSettings.contains("Ending04")) {
            Ending04 = mSettings.getInt("Ending04", 0);
        }
        if (mSettings.contains("Ending05")) {
            Ending05 = mSettings.getInt("Ending05", 0);
        }
        if (mSettings.contains("Ending06")) {
            Ending06 = mSettings.getInt("Ending06", 0);
        }
        if (mSettings.contains("Ending07")) {
            Ending07 = mSettings.getInt("Ending07", 0);
        }

        if (mSettings.contains("SecretCode")) {
            SecretCode = mSettings.getString("SecretCode", "");
        }
        if (mSettings.contains("da")) {
            stage = mSettings.getInt("da", 0);
        }

        // Counts the endings collected in earlier games. It is not updated after an ending, so
        // finishEnding keeps its own count.
        NumberE = Ending01 + Ending02 + Ending03 + Ending04 + Ending05 + Ending06 + Ending07;

        //шесть концовок при новом старте или все семь сразу после концовки - новая личность
        if ((((NumberE == 6) & ((stage == 0) | (stage == 1000))) | ((NumberE == 7) & (((stage != 0) & (stage != 1000) & (stage != 100)))))) {
            // Worked cases: six flags with a saved stage of 0 or 1000 give a new person. Seven
            // flags give one only when the saved stage is anything but 0, 100 or 1000, which among
            // the values stored under da leaves the ending codes 10 to 60. NewMan is never reset
            // within an instance.
            NewMan = 1;
        }

        //русский интерфейс (у новой личности наоборот)
        if ((Locale.getDefault().getLanguage().equals("ru") & (NewMan == 0)) | (!Locale.getDefault().getLanguage().equals("ru") & (NewMan == 1))) {
            // Exactly one of the two conditions holds, so Language ends as 0 or 1. A Russian
            // system locale gives 0 to the usual person and 1 to a new person; any other locale
            // gives the reverse.
            Language = 0;
        }

        //английский интерфейс (у новой личности наоборот)
        if ((!Locale.getDefault().getLanguage().equals("ru") & (NewMan == 0)) | (Locale.getDefault().getLanguage().equals("ru") & (NewMan == 1))) {
            Language = 1;
        }

        if (mSettings.contains("da")) {
            stage = mSettings.getInt("da", 0);
        }


        // Adventure stores stage 1000 when the saved code is entered. The arrival plays the star
        // effect once and stores 0; onResume only adopts a non-zero stored stage, so play starts
        // as a new game.
        if (stage == 1000) {
            //звёздочки

            ImageView ESt = (ImageView) findViewById(R.id.starsE);
            ImageView ESEP = (ImageView) findViewById(R.id.starsEP);
            ImageView ESEH = (ImageView) findViewById(R.id.starsEH);

            ESEH.setImageResource(R.drawable.stars_eh1000);
            Animation anim_StarsEmove = AnimationUtils.loadAnimation(this, R.anim.anim_game2effect);
            Animation anim_StarsEmove_u = AnimationUtils.loadAnimation(this, R.anim.anim_game2effect_u);
            Animation anim_StarsEmove_hu = AnimationUtils.loadAnimation(this, R.anim.anim_game2effect_hu);

            ESt.startAnimation(anim_StarsEmove);
            ESEH.startAnimation(anim_StarsEmove_hu);
            ESEP.startAnimation(anim_StarsEmove_u);

            SharedPreferences.Editor editor = mSettings.edit();
            stage = 0;
            editor.putInt("da", stage);
            editor.commit();
        }

        //новая личность
        if ((NewMan == 1) & (stage == 0)) {
            if (tip != null) {
                tip.cancel();
            }
            // The toast uses the other language from the interface: the English default becomes
            // Russian when Language is 1. A new person on a Russian locale therefore gets the
            // English interface and a Russian toast.
            tip = Toast.makeText(MainActivity.this, "You were born another person!", Toast.LENGTH_LONG);

            if (Language == 1) {
                tip = Toast.makeText(MainActivity.this, "Вы родились другим человеком!", Toast.LENGTH_LONG);
            }

            tip.show();
        }


        // Only Language 1 rewrites these texts; with 0 the layout's own texts stay.
        if (Language == 1) {
            ((EditText) findViewById(R.id.EtCode)).setHint("Enter the travel code =)");
            mHelloTextView = (TextView) findViewById(R.id.textView);
            mHelloTextView.setText("Press the buttons");
            mHelloTextView = (TextView) findViewById(R.id.textViewU);
            mHelloTextView.setText("When the line 'Now you are happy!' Is filled, the game will be completed, and you will become a Happy Man.");
            ((Button) findViewById(R.id.button)).setText("Click me to start");
            ((Button) findViewById(R.id.button2)).setText("I do not want to be happy");
            ((Button) findViewById(R.id.button6)).setText("I give up and leave");

            ((Button) findViewById(R.id.button7)).setText("Passed years:");
            mHelloTextView = (TextView) findViewById(R.id.textView2);
            mHelloTextView.setText("Now you are happy!");
            mHelloTextView = (TextView) findViewById(R.id.textView2a);
            mHelloTextView.setText("Here you will see your progress");
            ((Button) findViewById(R.id.Adventure)).setText("Go!");
        }

        //если в сумме все концовочки собраны
        if ((NumberE == 7) & ((stage == 0) | (stage == 1000) | (stage == 100))) {
            // Glitch screen for a player holding all seven endings, on a new game, a code restart,
            // or a return after the true ending. It recolours the buttons and scrambles the hint
            // text.
            RelativeLayout rLayout = (RelativeLayout) findViewById(R.id.lol);
            rLayout.setBackgroundResource(R.drawable.eternity_glitch);

            Button ET01 = (Button) findViewById(R.id.button6);
            ET01.setBackgroundColor(Color.BLUE);
            ET01.setText("НЕ ГОТОВО");
            if (Language == 1) {
                ET01.setText("NOT READY");
            }

            Button ET02 = (Button) findViewById(R.id.button7);
            ET02.setBackgroundColor(Color.GREEN);
            ET02.setText("ВРЕМЯ");
            if (Language == 1) {
                ET02.setText("TIME");
            }

            // The version toast is skipped for stage 100, so it shows on the way toward the true
            // ending but not when the finished true ending is resumed.
            if (stage != 100) {
                if (tip != null) {
                    tip.cancel();
                }
                tip = Toast.makeText(MainActivity.this, "Alpha v. 0.001. Первый прототип. Первый прыжок!", Toast.LENGTH_LONG);
                if (Language == 1) {
                    tip = Toast.makeText(MainActivity.this, "Alpha v. 0.001. First prototype. First jump!", Toast.LENGTH_LONG);
                }

                tip.show();
            }

            mHelloTextView = (TextView) findViewById(R.id.textView);
            mHelloTextView.setBackgroundColor(Color.RED);
            mHelloTextView = (TextView) findViewById(R.id.textView2a);
            mHelloTextView.setBackgroundColor(Color.RED);
            mHelloTextView.setText("Ваш pRogress?????");
            if (Language == 1) {
                mHelloTextView.setText("Your progress?????");
            }
            //textViewU
            mHelloTextView = (TextView) findViewById(R.id.textViewU);
            mHelloTextView.setBackgroundColor(Color.GREEN);
            mHelloTextView.setText("Ирга уже ксроо заокнчится, бдует уеврены.");
            if (Language == 1) {
                mHelloTextView.setText("hte agme wlil be oevr sono, be usre");
            }
            Button ET11 = (Button) findViewById(R.id.button);
            ET11.setText("НАЖИМАЙ");
            if (Language == 1) {
                ET11.setText("PRESS");
            }
            ET11.setBackgroundColor(Color.parseColor("#ff0004"));
            Button ET12 = (Button) findViewById(R.id.button2);
            ET12.setText("КНОПКА #113");
            if (Language == 1) {
                ET12.setText("BUTTON #113");
            }
            ET12.setBackgroundColor(Color.parseColor("#ff0004"));
            ((Button) findViewById(R.id.button3)).setBackgroundColor(Color.parseColor("#ff0004"));
            ((Button) findViewById(R.id.button4)).setBackgroundColor(Color.parseColor("#ff0004"));
            ((Button) findViewById(R.id.button5)).setBackgroundColor(Color.parseColor("#ff0004"));

            // Ускорим эффект для глитча-хэппи.
            period = 100;
        }

        // Russian phrases go into all 137 slots each time the block runs, and the English block
        // below overwrites every slot when Language is 1. Both tables and phraseShown must stay
        // the same length.
        phrases[0] = " Пушистый Пирожный! ";
        phrases[1] = " Красные труселя супермена! ";
        phrases[2] = " Насупившийся томат! ";
        phrases[3] = " Проигравший ПобеДятел! ";
        phrases[4] = " Летающие тортики! ";
        phrases[5] = " Веселенькая капелька! ";
        phrases[6] = " Бред логичен! ";
        phrases[7] = " Дурная логика ";
        phrases[8] = " Неосмысленная осмысленность ";
        phrases[9] = " Танец пухлого котенка! ";
        phrases[10] = " Испуганный клоп! ";
        phrases[11] = " Пузико Арбузико! ";
        phrases[12] = " Ляха Слоняха! ";
        phrases[13] = " Голодная печенька! ";
        phrases[14] = " Носорог съел рог! ";
        phrases[15] = " Кузнечик с огуречик! ";
        phrases[16] = " Влажный корм! ";
        phrases[17] = " Бесстыжие штаны! ";
        phrases[18] = " Нос-абрикос! ";
        phrases[19] = " Абубебе! ";
        phrases[20] = " Шелковистый крокодил ";
        phrases[21] = " Чайная запеканка ";
        phrases[22] = " Скалолазающая медуза! ";
        phrases[23] = " Гранитный одуванчик! ";
        phrases[24] = " Штильный интерьер ";
        phrases[25] = " Статичный спринтер ";
        phrases[26] = " Суповой перевал ";
        phrases[27] = " Лакшери шаурма ";
        phrases[28] = " Аппетитный мух ";
        phrases[29] = " Горячий кузнечик ";
        phrases[30] = " Амбициозная тефтелька! ";
        phrases[31] = " Бумажный мозг ";
        phrases[32] = " Печеночная лихорадка! ";
        phrases[33] = " Мусорная чистота ";
        phrases[34] = " Килограммная невесомость ";
        phrases[35] = " Психозная уравновешенность. ";
        phrases[36] = " Уравновешенная трава ";
        phrases[37] = " Деепричастное мочеиспускание ";
        phrases[38] = " Причинная спонтанность ";
        phrases[39] = " Зависимая свобода ";
        phrases[40] = " Независимость раба ";
        phrases[41] = " Солидность сыроежки ";
        phrases[42] = " Железобетонная нежность ";
        phrases[43] = " Волосатое стекло ";
        phrases[44] = " Импозантный фрукт ";
        phrases[45] = " Дождливый хомяк ";
        phrases[46] = " Вопящий стул ";
        phrases[47] = " Утомительный карась ";
        phrases[48] = " Вальсирующий суммист ";
        phrases[49] = " Отважные макароны ";
        phrases[50] = " Тараканья серенада ";
        phrases[51] = " Замолчавшая стена ";
        phrases[52] = " Смотрящий крот ";
        phrases[53] = " Микробный слон ";
        phrases[54] = " Эстетствующий табурет ";
        phrases[55] = " Пуховый бутерброд ";
        phrases[56] = " Бутербродный рассвет ";
        phrases[57] = " Носатое электричество ";
        phrases[58] = " Кайфовый комар ";
        phrases[59] = " Спаниельный детектив ";
        phrases[60] = " Тёма Биолакт! ";
        phrases[61] = " Ледяной козел ";
        phrases[62] = " Смешной океан ";
        phrases[63] = " Юморной геморрой ";
        phrases[64] = " Бульдозерный юмор ";
        phrases[65] = " Контрактная блоха ";
        phrases[66] = " Шагающий столб ";
        phrases[67] = " Голубиный паштет ";
        phrases[68] = " Кисельный богатырь ";
        phrases[69] = " Астенический баклажан ";
        phrases[70] = " Баклажаньи бега ";
        phrases[71] = " Беговой червь ";
        phrases[72] = " Тлячий загул ";
        phrases[73] = " Пледный гусь ";
        phrases[74] = " Гусиный пятачок ";
        phrases[75] = " Загорелый крокус ";
        phrases[76] = " Обкуренный таракан ";
        phrases[77] = " Склерозный медведь ";
        phrases[78] = " Медвежья хохотушка ";
        phrases[79] = " Плотиновый пельмень ";
        phrases[80] = " Кадрильный огурец ";
        phrases[81] = " Радужный гвоздь ";
        phrases[82] = " Меловый экстаз ";
        phrases[83] = " Диарейное просветление ";
        phrases[84] = " Просветленный верблюд ";
        phrases[85] = " Песенный муравей ";
        phrases[86] = " Принципиальный мухомор ";
        phrases[87] = " Шоколадный пупок ";
        phrases[88] = " Железная уступчивость ";
        phrases[89] = " Скандальный градусник ";
        phrases[90] = " Блохастый апельсин ";
        phrases[91] = " Малиновая санкция ";
        phrases[92] = " Кисельное очарование ";
        phrases[93] = " Очарованный шуруп ";
        phrases[94] = " Живописная кислота ";
        phrases[95] = " Лысый рамбутан ";
        phrases[96] = " Холодцовый симпозиум ";
        phrases[97] = " Симпозиумные щи ";
        phrases[98] = " Посиделочный паук ";
        phrases[99] = " Страстный сугроб ";
        phrases[100] = " Джемовый сом ";
        phrases[101] = " Буйный пирожок ";
        phrases[102] = " Интеллектуальный запой ";
        phrases[103] = " Знойный чебурек ";
        phrases[104] = " Чувствительный сапог ";
        phrases[105] = " Вызывающий суп ";
        phrases[106] = " Ключевой пингвин ";
        phrases[107] = " Беглая пепельница ";
        phrases[108] = " Подгузничный трактор ";
        phrases[109] = " Хрюкающий одуванчик ";
        phrases[110] = " Бушующий кабачок ";
        phrases[111] = " Самоварный кашалот ";
        phrases[112] = " Шлагбаумная селёдка ";
        phrases[113] = " Эшафотный оптимизм ";
        phrases[114] = " Танцующая плесень ";
        phrases[115] = " Деликатесный навоз ";
        phrases[116] = " Амебные похождения ";
        phrases[117] = " Слоновья (топ)-модель ";
        phrases[118] = " (Топ)-модельный клещ ";
        phrases[119] = " Падший мопс ";
        phrases[120] = " Облизанный нос ";
        phrases[121] = " Упоротый арбуз ";
        phrases[122] = " Героический круассан ";
        phrases[123] = " Пудинговый насморк ";
        phrases[124] = " Кусачковый зомби ";
        phrases[125] = " Анекдотический банан ";
        phrases[126] = " Крабовый намек ";
        phrases[127] = " Холериковый бутерброд ";
        phrases[128] = " Суффиксная вошь ";
        phrases[129] = " Мечтательный баобаб ";
        phrases[130] = " Ногтевой хулиган ";
        phrases[131] = " Психопатические макароны ";
        phrases[132] = " Макаронная революция ";
        phrases[133] = " Неразборчивый апельсин ";
        phrases[134] = " Распутная колбаса ";
        phrases[135] = " Целомудренный мандарин ";
        phrases[136] = " Индюшиный профсоюз ";


        // The Russian label is set in code only for players short of seven endings. With seven,
        // the glitch label set above stays on button2.
        Button ET42 = (Button) findViewById(R.id.button2);

        //Мне не нужно счастье
        if (NumberE != 7) {
            ET42.setText("Мне не нужно\nСЧАСТЬЕ!");
        }

        if (Language == 1) {

            phrases[0] = "Fluffy Cake!";
            phrases[1] = "Red superman trusel!";
            phrases[2] = "Frowning Tomato!";
            phrases[3] = "Horse mayonaise";
            phrases[4] = "Flying cakes!";
            phrases[5] = "Hot Diaper";
            phrases[6] = "Brad is logical!";
            phrases[7] = "Fur Burger";
            phrases[8] = "Hairy Moles";
            phrases[9] = "Dance of the plump kitten!";
            phrases[10] = "A frightened bug!";
            phrases[11] = "Beef Curtains";
            phrases[12] = "One eyed gravy";
            phrases[13] = "A hungry cookie!";
            phrases[14] = "The rhinoceros ate the horn!";
            phrases[15] = "Grasshopper with a cucumber!";
            phrases[16] = "Wet food!";
            phrases[17] = "Shameless pants!";
            phrases[18] = "Nose-apricot!";
            phrases[19] = "Abubabe!";
            phrases[20] = "Silken crocodile";
            phrases[21] = "\u0415ea puree";
            phrases[22] = "Climbing jellyfish!";
            phrases[23] = "Granite dandelion!";
            phrases[24] = "Quiet interior";
            phrases[25] = "Static sprinter";
            phrases[26] = "Barking shoe flaw";
            phrases[27] = "Laksheri Shaurma";
            phrases[28] = "Appetizing flies";
            phrases[29] = "Hot Grasshopper";
            phrases[30] = "Ambitious meatball!";
            phrases[31] = "The paper brain";
            phrases[32] = "Hepatic fever!";
            phrases[33] = "Garbage cleanliness";
            phrases[34] = "Kilogram weightlessness";
            phrases[35] = "Dancing potato";
            phrases[36] = "Psychological Grass";
            phrases[37] = "Ninja shark";
            phrases[38] = "Causal spontaneity";
            phrases[39] = "Dependent Freedom";
            phrases[40] = "Independence of the slave";
            phrases[41] = "The solidity of the russet";
            phrases[42] = "Reinforced concrete tenderness";
            phrases[43] = "Hairy glass";
            phrases[44] = "Impressionable fruit";
            phrases[45] = "Rainy hamster";
            phrases[46] = "Screaming chair";
            phrases[47] = "The weary crucian";
            phrases[48] = "The Waltzing Sumer";
            phrases[49] = "Brave pasta";
            phrases[50] = "Cockroach Serenade";
            phrases[51] = "The silent wall";
            phrases[52] = "Crazy red chicken";
            phrases[53] = "Microbial elephant";
            phrases[54] = "Esthetic stool";
            phrases[55] = "Downy sandwich";
            phrases[56] = "The Sandwich of the Dawn";
            phrases[57] = "Nosed electricity";
            phrases[58] = "Kayfovy mosquito";
            phrases[59] = "The Spaniel Detective";
            phrases[60] = "Mops Biolakt";
            phrases[61] = "The Ice Goat";
            phrases[62] = "The Funny Ocean";
            phrases[63] = "Humorous hemorrhoids";
            phrases[64] = "Bulldozer humor";
            phrases[65] = "Contract flea";
            phrases[66] = "Sad walking pillar";
            phrases[67] = "Big yellow mouse";
            phrases[68] = "The Gentle Hog Beetle";
            phrases[69] = "Asthenic eggplant";
            phrases[70] = "Eggplant run";
            phrases[71] = "Running Worm";
            phrases[72] = "The Hogwash";
            phrases[73] = "The Pleasant Goose";
            phrases[74] = "Goose Piglet";
            phrases[75] = "Tanned crocus";
            phrases[76] = "The stoned cockroach";
            phrases[77] = "Sclerotic bear";
            phrases[78] = "Ridiculous bear";
            phrases[79] = "Cotton dreams";
            phrases[80] = "Quadrille cucumber";
            phrases[81] = "Rainbow nail";
            phrases[82] = "Cretaceous ecstasy";
            phrases[83] = "Diarrheal enlightenment";
            phrases[84] = "The enlightened camel";
            phrases[85] = "Song of the Ant";
            phrases[86] = "Food for the zucchini";
            phrases[87] = "Chocolate navel";
            phrases[88] = "Steel softness";
            phrases[89] = "Scandalous thermometer";
            phrases[90] = "Shameless tangerine";
            phrases[91] = "Raspberry sanction";
            phrases[92] = "Appetizing stapler";
            phrases[93] = "Enchanted Screw";
            phrases[94] = "Picturesque acid";
            phrases[95] = "Bald rambutan";
            phrases[96] = "The Shchi Symposium";
            phrases[97] = "Symposium soup";
            phrases[98] = "Melancholic spider";
            phrases[99] = "A passionate snowdrift";
            phrases[100] = "Jam Som";
            phrases[101] = "Wild Cake";
            phrases[102] = "Intellectual drinking";
            phrases[103] = "Sultry Cheburek";
            phrases[104] = "Sensitive boot";
            phrases[105] = "Calling the soup";
            phrases[106] = "Key Penguin";
            phrases[107] = "Runaway ashtray";
            phrases[108] = "Podgubnichny tractor";
            phrases[109] = "Brave dandelion";
            phrases[110] = "Jam Som";
            phrases[111] = "Samovar cachalot";
            phrases[112] = "Barrier herring";
            phrases[113] = "The sad tree optimism";
            phrases[114] = "Dancing mold";
            phrases[115] = "Delicacy manure";
            phrases[116] = "Amoebic adventures";
            phrases[117] = "Elephants (top) model";
            phrases[118] = "(Top) -model tick";
            phrases[119] = "The Fallen Pug";
            phrases[120] = "Licked nose";
            phrases[121] = "A hungry watermelon";
            phrases[122] = "Heroic croissant";
            phrases[123] = "Puddig nose";
            phrases[124] = "Kusachkovy zombie";
            phrases[125] = "Anecdotal banana";
            phrases[126] = "Crab hint";
            phrases[127] = "Choleric sandwich";
            phrases[128] = "Suffix louse";
            phrases[129] = "Dreamy baobab";
            phrases[130] = "Bread bully";
            phrases[131] = "Psychopathic pasta";
            phrases[132] = "Macaroni revolution";
            phrases[133] = "The indistinct orange";
            phrases[134] = "Angry sausage";
            phrases[135] = "High moral mandarin";
            phrases[136] = "The chicken trade union";

            // Looked up again inside the English branch to overwrite the label just written.
            ET42 = (Button) findViewById(R.id.button2);
            if (NumberE != 7) {
                ET42.setText("I do not need\nHAPPINESS");
            }
        }
}
        // Set after loading so later onStart calls in this instance skip the block.
        Restart113 = 1;
    }

    /**
     * Runs after onStart on every return to the foreground: replays a saved ending, then restarts
     * the music and the star timer.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (mSettings.getInt("da", 0) != 0) {
            // A stored ending is read on every resume, so a finished ending is shown again after
            // returning to the app. A stored 0 keeps the stage of the game in progress.
            stage = mSettings.getInt("da", 0);
        }

        // Each ending method sets stage back to the same code and closes through finishEnding, so
        // a replay commits the same flag and stage again; time_ending also repeats its warning
        // toast.
        if (stage == 10) {
            good_ending();
        }
        if (stage == 20) {
            bad_ending();
        }
        if (stage == 30) {
            middle_ending();
        }
        if (stage == 40) {
            suspected_ending();
        }
        if (stage == 50) {
            time_ending();
        }
        if (stage == 60) {
            revo_ending();
        }
        if (stage == 100) {
            true_ending();
        }

        //музыка
        playerWinter = MediaPlayer.create(this, R.raw._happy);
        // A new player on every resume, since onPause released the previous one. MusicPosition
        // holds the position read in onPause and is 0 in a fresh instance, so the music resumes
        // where it stopped.
        playerWinter.seekTo(MusicPosition);
        playerWinter.setLooping(true);
        playerWinter.start();

        //перезапуск эффектов
        if (StarsFinA != null) {
            // Drops a leftover timer before TimerFinA schedules a new one, so only one schedule
            // remains.
            StarsFinA.cancel();
            StarsFinA = null;
        }
        TimerFinA();

    }

    /**
     * Reads the music position before releasing the player, because the reset and release right
     * after make it unusable. smooth also calls this method directly before ending the process.
     */
    @Override
    protected void onPause() {
        super.onPause();

        //не заботимся о музыке, когда она не нужна
        if (playerWinter != null) {
            MusicPosition = playerWinter.getCurrentPosition();
        }

        if (playerWinter != null) {
            playerWinter.reset();
            playerWinter.release();
            playerWinter = null;
        }

        //не заботимся об эффектах, когда их не видно
        if (StarsFinA != null) {
            // No star ticks while the activity is hidden; onResume schedules a fresh timer.
            StarsFinA.cancel();
            StarsFinA = null;
        }
    }

    //Рабочие эффектики звезд вверху
    public void TimerFinA() {
        // Schedules a tick every period milliseconds, starting at once. The timer thread only
        // posts each tick to the UI thread, where the views are touched. period is read here, when
        // the timer is scheduled. The faster 100 ms rate that onStart sets for the glitch screen
        // takes effect because onStart runs before onResume calls this.
        StarsFinA = new Timer();

        StarsFinA.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Views are looked up on each tick, on the UI thread.
                        ImageView imageViewStarMove = (ImageView) findViewById(R.id.starsEPmove);
                        ImageView imageViewStarMoveU = (ImageView) findViewById(R.id.starsEPmoveU);

                        // Fresh animations are loaded on every tick. For the unchanged person
                        // holding all seven endings, the glitch variants below replace them.
                        Animation Animation_R = AnimationUtils.loadAnimation(MainActivity.this, R.anim.anim_game2move_r);
                        Animation Animation_L = AnimationUtils.loadAnimation(MainActivity.this, R.anim.anim_game2move_l);

                        // Подправляем музыку, но только если показываем глитч-Хэппи

                        if ((NumberE == 7) & (NewMan == 0) & (MoveTick % 10 == 0) & (playerWinter != null)) {
                            // Runs when MoveTick, before the increment below, is 0 or 10. On every
                            // tenth tick, about once a second at 100 ms, the music jumps back to
                            // MusicPosition, the spot saved at the last pause, and plays that
                            // stretch again. MoveTick starts at -1, and -1 % 10 is -1, so the
                            // first tick does not seek.
                            playerWinter.seekTo(MusicPosition);
                            playerWinter.start();
                        }


                        // Быстрый глитч-Хэппи
                        if ((NumberE == 7) & (NewMan == 0)) {
                            Animation_R = AnimationUtils.loadAnimation(MainActivity.this, R.anim.anim_game2move_rglitch);
                            Animation_L = AnimationUtils.loadAnimation(MainActivity.this, R.anim.anim_game2move_lglitch);
                        }
                        // Отсчет Тактов

                        MoveTick++;
                        // MoveTick starts at -1, so the first tick makes it 0 and starts the right
                        // slide at once. It then cycles 0 to 19, with the right slide at 0 and the
                        // left at 10. Each slide repeats every 20 ticks: 20 × 340 = 6800 ms
                        // normally, and 20 × 100 = 2000 ms on the glitch screen. The count carries
                        // over across pauses.
                        if (MoveTick == 20) {
                            MoveTick = 0;
                        }
                        // Конец Тактов

if (MoveTick == 0) {
                        imageViewStarMove.startAnimation(Animation_R);
}
                if (MoveTick == 10) {
                        imageViewStarMoveU.startAnimation(Animation_L);
                }
                    }
                });
            }
        }, 0, period);
    }


    /**
     * One step of the game. It hides the button last shown and places another on a different
     * random slot with an unused phrase. It types one more character, adds two years and applies
     * the texts tied to years or counters. Last, it checks the thresholds that end the game.
     */
    public void onClick(View v) {
        // The code is stamped on the first press of an instance while no ending is set. happyClick
        // and endgame make the same check, so whichever handler runs first stamps it.
        if ((codeStamped == 0) & (stage < 10)) {
            Secret();
        }

        // Stage 1 means the shop screen from endgame is up. Playing on moves to stage 2 and hides
        // the offer button in slot 3, so onClickN's stage 1 branches stop applying.
        if (stage == 1) {
            stage = 2;
            final Button ENDless = (Button) findViewById(buttonIds[3]);
            ENDless.setVisibility(View.INVISIBLE);
            ENDless.setClickable(false);
        }

        // The hint and progress texts are shown on every step, since the shop screen in endgame
        // hides them.
        mHelloTextView = (TextView) findViewById(R.id.textView);
        mHelloTextView.setVisibility(View.VISIBLE);
        mHelloTextView = (TextView) findViewById(R.id.textViewU);
        mHelloTextView.setVisibility(View.VISIBLE);

        mHelloTextView = (TextView) findViewById(R.id.textView2);
        mHelloTextView.setVisibility(View.VISIBLE);
        mHelloTextView = (TextView) findViewById(R.id.textView2a);
        mHelloTextView.setVisibility(View.VISIBLE);

        // Two marks per step, in step with the two years added below.
        progressText = progressText + "II";

        mHelloTextView.setText(progressText);
        mHelloTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp10));

        //прячем нажатую кнопку
        final Button ENDat = (Button) findViewById(activeButtonId);
        // activeButtonId names the button placed by the previous step: slot 0 on the first step,
        // or the plea button after endgame. That button is hidden with a shrink animation.
        ENDat.setVisibility(View.INVISIBLE);
        ENDat.setClickable(false);
        final Animation ETanim = AnimationUtils.loadAnimation(this, R.anim.anim_etscale);
        ENDat.startAnimation(ETanim);

        // Slot 2 also carries the plea from endgame, so it is hidden on every step even when it
        // was not the active one; the draw below can show it again.
        final Button ENDi = (Button) findViewById(buttonIds[2]);
        ENDi.setVisibility(View.INVISIBLE);

        //прототип
        final Button ENDe = (Button) findViewById(buttonIds[1]);

        // button2, slot 1, is hidden only while years is still 0; once happyClick has set years to
        // 2 it is left alone here.
        if (years == 0) {
            ENDe.setVisibility(View.INVISIBLE);
            ENDe.startAnimation(ETanim);
        }

//выбираем новую кнопку, не совпадающую с прошлой
        while (randomSlot == oldNumber) {
            // The loop draws only while randomSlot equals oldNumber. oldNumber is set to each pick
            // below, so a normal step redraws until a slot from 0 to 4 differs from the last.
            // After endgame sets oldNumber to 2, the previous randomSlot already differs and is
            // reused without a draw. A last pick of 3 shows slot 3 again, while a last pick of 2
            // forces a draw.
            randomSlot = (int) (Math.random() * 5);
        }
//на старте вторую кнопку не показываем
        if ((years == 0) & (randomSlot == 1)) {
            // While years is 0, slot 1 is swapped for slot 2, which keeps button2, hidden above,
            // off the first step.
            randomSlot = 2;
        }

        // The chosen button becomes the one the next step hides.
        activeButtonId = buttonIds[randomSlot];
        final Button ENDen = (Button) findViewById(activeButtonId);
        oldNumber = randomSlot;

        //смешная перемена значка
        SmileCounter = SmileCounter + 1;
        // SmileCounter is raised before the check, so it runs 1 to 39 and 40 wraps to 0. The first
        // step shows title 1, and title 0 appears every fortieth step. Later branches can still
        // replace the title in the same step.
        if (SmileCounter == 40) {
            SmileCounter = 0;
        }
        if (SmileCounter == 0) {
            setTitle("_eternity (─‿‿─)");
        }
        if (SmileCounter == 1) {
            setTitle("_eternity ╚(ಠ_ಠ)=┐");
        }
        if (SmileCounter == 2) {
            setTitle("_eternity ☜(⌒▽⌒)☞");
        }
        if (SmileCounter == 3) {
            setTitle("_eternity ಠ‿↼");
        }
        if (SmileCounter == 4) {
            setTitle("_eternity (/) (°,,°) (/)");
        }
        if (SmileCounter == 5) {
            setTitle("_eternity ლ(´ڡ`ლ)");
        }
        if (SmileCounter == 6) {
            setTitle("_eternity (っ˘ڡ˘ς)");
        }
        if (SmileCounter == 7) {
            setTitle("_eternity d(^_-)b");
        }
        if (SmileCounter == 8) {
            setTitle("_eternity (•ω•)");
        }
        if (SmileCounter == 9) {
            setTitle("_eternity (°ロ°)☝");
        }
        if (SmileCounter == 10) {
            setTitle("_eternity ¯\\_(ツ)_/¯");
        }
        if (SmileCounter == 11) {
            setTitle("_eternity ʕ•ᴥ•ʔ");
        }
        if (SmileCounter == 12) {
            setTitle("_eternity (\u2580\u033f\u0139\u032f\u2580\u033f \u033f)");
        }
        if (SmileCounter == 13) {
            setTitle("_eternity ༼ つ ◕_◕ ༽つ");
        }
        if (SmileCounter == 14) {
            setTitle("_eternity ಠ_ಠ");
        }
        if (SmileCounter == 15) {
            setTitle("_eternity (づ｡◕‿‿◕｡)づ");
        }
        if (SmileCounter == 16) {
            setTitle("_eternity (\u0e07'\u0300-'\u0301)\u0e07");
        }
        if (SmileCounter == 17) {
            setTitle("_eternity (ಥ﹏ಥ)");
        }
        if (SmileCounter == 18) {
            setTitle("_eternity (◕‿◕✿)");
        }
        if (SmileCounter == 19) {
            setTitle("_eternity (¬‿¬)");
        }
        if (SmileCounter == 20) {
            setTitle("_eternity ಠ╭╮ಠ");
        }
        if (SmileCounter == 21) {
            setTitle("_eternity ♥‿♥");
        }
        if (SmileCounter == 22) {
            setTitle("_eternity ༼ つ ಥ_ಥ ༽つ");
        }
        if (SmileCounter == 23) {
            setTitle("_eternity 凸(¬‿¬)");
        }
        if (SmileCounter == 24) {
            setTitle("_eternity (･.◤)");
        }
        if (SmileCounter == 25) {
            setTitle("_eternity ☼.☼");
        }
        if (SmileCounter == 26) {
            setTitle("_eternity ヾ(⌐■_■)ノ♪");
        }
        if (SmileCounter == 27) {
            setTitle("_eternity ~(˘▾˘~)");
        }
        if (SmileCounter == 28) {
            setTitle("_eternity ◉_◉");
        }
        if (SmileCounter == 29) {
            setTitle("_eternity \\ (•◡•) /");
        }
        if (SmileCounter == 30) {
            setTitle("_eternity \u0f3c\u0298\u031a\u0644\u035c\u0298\u031a\u0f3d");
        }
        if (SmileCounter == 31) {
            setTitle("_eternity ᕙ(⇀‸↼‶)ᕗ");
        }
        if (SmileCounter == 32) {
            setTitle("_eternity ᕦ(ò_óˇ)ᕤ");
        }
        if (SmileCounter == 33) {
            setTitle("_eternity (｡◕‿‿◕｡)");
        }
        if (SmileCounter == 34) {
            setTitle("_eternity (｡◕‿◕｡)");
        }
        if (SmileCounter == 35) {
            setTitle("_eternity ಠ⌣ಠ");
        }
        if (SmileCounter == 36) {
            setTitle("_eternity ƪ(˘⌣˘)ʃ");
        }
        if (SmileCounter == 37) {
            setTitle("_eternity ರ_ರ");
        }
        if (SmileCounter == 38) {
            setTitle("_eternity ب_ب");
        }
        if (SmileCounter == 39) {
            setTitle("_eternity ≧☉_☉≦");
        }

        //случайная ещё не показанная фраза
        int rndx = 0;
        do {
            // Draws indexes until it hits a phrase not yet shown. More draws are needed as phrases
            // are used: with 100 of 137 spent, each draw succeeds with chance 37 in 137, about 3.7
            // draws on average.
            rndx = (int) (Math.random() * phrases.length);
        } while (phraseShown[rndx] == 1);

        ENDen.setText(phrases[rndx]);
        ENDen.setVisibility(View.VISIBLE);
        ENDen.setClickable(true);
        // The index is marked even when a text further down replaces the phrase on the button, so
        // that phrase is spent unseen.
        phraseShown[rndx] = 1;

        // On the regime path, regimeCounter counts steps from the first one taken with Suspected
        // 2. Counts 4 to 8, 13 to 16, 20 to 23, 27 and 28 put a message on the button in place of
        // the phrase. Count 29 triggers suspected_ending at the end of this method.
        if (Suspected == 2) {
            regimeCounter++;
            if (regimeCounter == 4) {
                ENDen.setText("БУДЬТЕ ВЕРНЫ\nРЕЖИМУ");
            }
            if (regimeCounter == 5) {
                ENDen.setText("ВЕРНЫ РЕЖИМУ");
            }
            if (regimeCounter == 6) {
                ENDen.setText("РЕЖИМУ РЕЖИМУ");
            }
            if (regimeCounter == 7) {
                ENDen.setText("РЕЖИМУ");
            }
            if (regimeCounter == 8) {
                ENDen.setText("УМИЖЕР");
            }
            if (regimeCounter == 13) {
                ENDen.setText("ВЫ ПОКУШАЛИСЬ\nНА РЕЖИМ");
            }
            if (regimeCounter == 14) {
                ENDen.setText("ПОКУШАЛИСЬ");
            }
            if (regimeCounter == 15) {
                ENDen.setText("ПОКУШАЛИСЬ!!!");
            }
            if (regimeCounter == 16) {
                ENDen.setText("НА РЕЖИМ!!!");
            }
            if (regimeCounter == 20) {
                ENDen.setText("НЕ ВЕРИМ ВАМ");
            }
            if (regimeCounter == 21) {
                ENDen.setText("НЕ ВЕРИМ");
            }
            if (regimeCounter == 22) {
                ENDen.setText("НЕ ВЕРИМ");
            }
            if (regimeCounter == 23) {
                ENDen.setText("НЕ ВЕРИМ");
            }
            if (regimeCounter == 27) {
                ENDen.setText("НЕВЕРНЫЙ!");
            }
            if (regimeCounter == 28) {
                ENDen.setText("СМЕРТЬ\nОТ КИСЫ!");
            }

            // The English block checks the same counts and overwrites the Russian text just
            // written.
            if (Language == 1) {
                if (regimeCounter == 4) {
                    ENDen.setText("BE LOYAL TO THE\nREGIME");
                }
                if (regimeCounter == 5) {
                    ENDen.setText("LOYAL");
                }
                if (regimeCounter == 6) {
                    ENDen.setText("REGIME");
                }
                if (regimeCounter == 7) {
                    ENDen.setText("REGIME!!!");
                }
                if (regimeCounter == 8) {
                    ENDen.setText("EMIGER");
                }
                if (regimeCounter == 13) {
                    ENDen.setText("YOU WENT AGAINST THE\nREGIME");
                }
                if (regimeCounter == 14) {
                    ENDen.setText("AGAINST");
                }
                if (regimeCounter == 15) {
                    ENDen.setText("AGAINST!!!");
                }
                if (regimeCounter == 16) {
                    ENDen.setText("AGAINST!!!!!");
                }
                if (regimeCounter == 20) {
                    ENDen.setText("WE DO NOT BELIEVE YOU");
                }
                if (regimeCounter == 21) {
                    ENDen.setText("NOT BELIEVE");
                }
                if (regimeCounter == 22) {
                    ENDen.setText("NOT BELIEVE");
                }
                if (regimeCounter == 23) {
                    ENDen.setText("NOT BELIEVE");
                }
                if (regimeCounter == 27) {
                    ENDen.setText("FAITHLESS!");
                }
                if (regimeCounter == 28) {
                    ENDen.setText("DEATH\nFROM A KITTEN!");
                }
            }
        }

        //посимвольный вывод текста
        typedCount++;
        fullText = "Теперь вы счастливы!";
        if (Language == 1) {
            fullText = "Now you are happy!";
        }
        // typedCount never passes fullText's length minus 1, because it is reset at that value
        // below, so substring stays in range.
        typedText = fullText.substring(0, typedCount);
        mHelloTextView = (TextView) findViewById(R.id.textView2);
        mHelloTextView.setText(typedText);

        // Перед последним символом откатываемся на случайную позицию
        if (typedCount == fullText.length() - 1) {
            // English example: fullText has 18 characters. At typedCount 17 the text above shows
            // everything but the closing mark. typedCount then becomes a random value from 0 to
            // 15, Math.random() times 16 truncated, so the next step shows 1 to 16 characters. The
            // full line never appears. The Russian line has 20 characters and falls back at 19.
            typedCount = (int) (Math.random() * (fullText.length() - 2));
        }

        //считаем годы
        years = years + 2;
        // ENDMl starts as button7, the year display. Branches below can point it at button6, which
        // decides where the infinity sign for seven endings lands.
        Button ENDMl = (Button) findViewById(R.id.button7);
        ENDMl.setText("Прошло лет: " + String.valueOf(years));

        if (Language == 1) {
            ENDMl.setText("Passed years: " + String.valueOf(years));
        }

        //Выбор до 70
        if ((years == 20) & (stage == 0) & (Suspected == 0)) {
            // On a plain game, button6 offers a change at years 20 and goes back to giving up at
            // 22. Pressing endgame while years is 20 is what opens the revolution offer.
            ENDMl = (Button) findViewById(R.id.button6);
            ENDMl.setText("Я все изменю!");
        }

        if ((years == 22) & (stage == 0) & (Suspected == 0)) {
            ENDMl = (Button) findViewById(R.id.button6);
            ENDMl.setText("Я сдаюсь");
        }

        // Once onClickN has taken the revolution offer, Suspected is 20. button6 reads as the
        // plain give-up at 22, changes to a question at 68, which is 20 plus the 48 years offered,
        // and goes back to giving up at 70.
        if ((years == 22) & (Suspected == 20)) {
            ENDMl = (Button) findViewById(R.id.button6);
            ENDMl.setText("Я сдаюсь и ухожу");
        }

        if ((years == 68) & (Suspected == 20)) {
            ENDMl = (Button) findViewById(R.id.button6);
            ENDMl.setText("Я сдаюсь и ухожу?");
        }

        if ((years == 70) & (Suspected == 20)) {
            ENDMl = (Button) findViewById(R.id.button6);
            ENDMl.setText("Я сдаюсь");
        }

        // Suspected becomes 30 in endgame at years 68, and its forwarded step lands on 70. That
        // step and the next three, up to 76, show the war texts on the new button; the step to 78
        // calls revo_ending below.
        if ((years == 70) & (Suspected == 30)) {
            ENDen.setText("Война");
        }

        if ((years == 72) & (Suspected == 30)) {
            ENDen.setText("Первая победа");
        }

        if ((years == 74) & (Suspected == 30)) {
            ENDen.setText("Силы крепнут");
        }

        if ((years == 76) & (Suspected == 30)) {
            ENDen.setText("Еще немножко...");
        }

        // Same conditions as the Russian block, overwriting its texts for English.
        if (Language == 1) {
            if ((years == 20) & (stage == 0) & (Suspected == 0)) {
                ENDMl = (Button) findViewById(R.id.button6);
                ENDMl.setText("I will change everything!");
            }

            if ((years == 22) & (stage == 0) & (Suspected == 0)) {
                ENDMl = (Button) findViewById(R.id.button6);
                ENDMl.setText("I give up");
            }

            if ((years == 22) & (Suspected == 20)) {
                ENDMl = (Button) findViewById(R.id.button6);
                ENDMl.setText("I give up and leave");
            }

            if ((years == 68) & (Suspected == 20)) {
                ENDMl = (Button) findViewById(R.id.button6);
                ENDMl.setText("I give up and leave?");
            }

            if ((years == 70) & (Suspected == 20)) {
                ENDMl = (Button) findViewById(R.id.button6);
                ENDMl.setText("I give up");
            }

            if ((years == 70) & (Suspected == 30)) {
                ENDen.setText("War");
            }

            if ((years == 72) & (Suspected == 30)) {
                ENDen.setText("First Victory");
            }

            if ((years == 74) & (Suspected == 30)) {
                ENDen.setText("Forces are growing");
            }

            if ((years == 76) & (Suspected == 30)) {
                ENDen.setText("A little more...");
            }
        }

        // With all seven endings, years 4 to 20 show a fixed story line with a matching title
        // each. These replace the phrase and the smiley title set earlier in this step.
        if ((years == 4) & (NumberE == 7)) {
            ENDen.setText("Чепуха?");
            setTitle("_eternity \u1559\u53e5_\u53e5");
        }
        if ((years == 6) & (NumberE == 7)) {
            ENDen.setText("Вы уверены?");
            setTitle("_eternity \u1559(\u2256\ufe3f\u2256\u273f)");
        }

        if ((years == 8) & (NumberE == 7)) {
            ENDen.setText("Вы играли со временем...");
            setTitle("_eternity \u1559(\u25cf\u00b4\u03c9\uff40\u25cf)");
        }

        if ((years == 10) & (NumberE == 7)) {
            ENDen.setText("Вы играли с чужой жизнью...");
            setTitle("_eternity \u1559\u0669(\u0361\u0e4f\u032e\u0361\u0e4f)\u06f6");
        }

        if ((years == 12) & (NumberE == 7)) {
            ENDen.setText("Пускай и вашей собственной...");
            setTitle("_eternity \u1559\u2037\u0317\u2182\u51f8\u2182\u2034\u0316");
        }

        if ((years == 14) & (NumberE == 7)) {
            ENDen.setText("Вы играли с другой вселенной...");
            setTitle("_eternity \u1559\u0ca0_\u0c43");
        }

        if ((years == 16) & (NumberE == 7)) {
            ENDen.setText("Будто бы это всего лишь игра...");
            setTitle("_eternity \u1559(\u2579\u25e1\u2579)\u51f8");
        }

        if ((years == 18) & (NumberE == 7)) {
            ENDen.setText("Впрочем, не важно и спасибо!");
            setTitle("_eternity \u1559\u30fd(\uff4f`\u76bf\u2032\uff4f)\uff89");
        }

        if ((years == 20) & (NumberE == 7)) {
            ENDen.setText("Все прошло ровно по плану...");
            setTitle("_eternity \u1559\u25ba_\u25c4");
        }

        if (Language == 1) {

            if ((years == 4) & (NumberE == 7)) {
                ENDen.setText("Nonsense?");
                setTitle("_eternity \u1559\u53e5_\u53e5");
            }
            if ((years == 6) & (NumberE == 7)) {
                ENDen.setText("Are you sure?");
                setTitle("_eternity \u1559(\u2256\ufe3f\u2256\u273f)");
            }

            if ((years == 8) & (NumberE == 7)) {
                ENDen.setText("You played with time...");
                setTitle("_eternity \u1559(\u25cf\u00b4\u03c9\uff40\u25cf)");
            }
            if ((years == 10) & (NumberE == 7)) {
                ENDen.setText("You played with someone else's life...");
                setTitle("_eternity \u1559\u0669(\u0361\u0e4f\u032e\u0361\u0e4f)\u06f6");
            }
            if ((years == 12) & (NumberE == 7)) {
                ENDen.setText("The life that is also yours...");
                setTitle("_eternity \u1559\u2037\u0317\u2182\u51f8\u2182\u2034\u0316");
            }
            if ((years == 14) & (NumberE == 7)) {
                ENDen.setText("You played with another universe...");
                setTitle("_eternity \u1559\u0ca0_\u0c43");
            }
            if ((years == 16) & (NumberE == 7)) {
                ENDen.setText("As if this is just a game...");
                setTitle("_eternity \u1559(\u2579\u25e1\u2579)\u51f8");
            }
            if ((years == 18) & (NumberE == 7)) {
                ENDen.setText("However, it does not matter and thanks!");
                setTitle("_eternity \u1559\u30fd(\uff4f`\u76bf\u2032\uff4f)\uff89");
            }
            if ((years == 20) & (NumberE == 7)) {
                ENDen.setText("Everything went exactly according to plan...");
                setTitle("_eternity \u1559\u25ba_\u25c4");
            }
        }


        // With all seven endings, the step that reaches years 22 ends the game with true_ending.
        if ((years == 22) & (NumberE == 7)) {
            true_ending();
        }

        // ENDMl is button7 unless a year branch moved it to button6. With seven endings Suspected
        // stays 0, because happyClick and endgame change it only for players short of seven. So at
        // years 20 and 22 of a stage 0 game, button6 gets the sign and button7 keeps the year
        // count.
        if (NumberE == 7) {
            ENDMl.setText("∞");
        }

        //прячем титры
        mHelloTextView = (TextView) findViewById(R.id.textCredits);
        // Credits and the shop picture belong to the shop screen that endgame opens, and any step
        // leaves that screen.
        mHelloTextView.setVisibility(View.INVISIBLE);

        //middle ENDshop
        final ImageView shop = (ImageView) findViewById(R.id.middle_ending00);
        shop.setVisibility(View.INVISIBLE);

        if (stage == 1) {
            //ENDless
            Button ETless = (Button) findViewById(R.id.button6);
            ETless.setBackgroundColor(Color.parseColor("#20FFFFFF"));
            ETless.setTextColor(Color.parseColor("#50FFFFFF"));

            //ENDmax
            Button ETmax = (Button) findViewById(R.id.button7);
            ETmax.setBackgroundColor(Color.parseColor("#20FFFFFF"));
            ETmax.setTextColor(Color.parseColor("#50FFFFFF"));
        }

        // Threshold checks come last, after the texts: the revolution ends at years 78, the regime
        // path at count 29, and the bad ending comes at years 80.
        if ((years == 78) & (Suspected == 30)) {
            revo_ending();
        }

        if ((regimeCounter == 29) & (Suspected == 2)) {
            suspected_ending();
        }

        //Конец мимишный ( ^ω^)
        if (years == 80) {
            // Years 80 means 40 increments of two, whether made by onClick or by happyClick's
            // first press.
            bad_ending();
        }


//КОНЦОВОЧКИ
    }

    /**
     * Each ending sets its text, stage code and pictures, then hands over to finishEnding.
     */
    public void good_ending() {
        // Reached from endgame when the game is at stage 1 or 2, or replayed by onResume for stage
        // 10.
        mHelloTextView = (TextView) findViewById(R.id.textView2);
        mHelloTextView.setVisibility(View.VISIBLE);
        // Size set in px as in onCreate; other endings pick other dimensions for longer or shorter
        // texts.
        mHelloTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp10));
        mHelloTextView.setTextColor(Color.WHITE);
        mHelloTextView.setText("Поздравляем!\nВы выбрались из виртуального заточения!\nНастоящая жизнь ожидает встречи с Вами!\n\nОбязательно удалите эту дурацкую игрушку и не вздумайте проходить ее до конца! ");
        if (Language == 1) {
            mHelloTextView.setText("Congratulations!\nYou got out of virtual imprisonment!\nThe real life is looking forward to meeting you!\n\nBe sure to remove this stupid game.\nDon't you dare complete it!");
        }
        //прячем титры
        mHelloTextView = (TextView) findViewById(R.id.textCredits);
        mHelloTextView.setVisibility(View.INVISIBLE);

        // One animation object is started on both pictures, so they fade in together.
        final Animation ETa = AnimationUtils.loadAnimation(this, R.anim.fade_eternity);

        // Must be set before finishEnding, which saves Ending01 and the stage from this value.
        stage = 10;
        setTitle("_eternity （ミ￣ー￣ミ）");
        // epic_good holds the ending picture and good_ending00 the background behind it.
        final ImageView imageViewStar = (ImageView) findViewById(R.id.epic_good);
        imageViewStar.setImageResource(R.drawable.good_ending);
        imageViewStar.setVisibility(View.VISIBLE);
        final ImageView imageViewStarE = (ImageView) findViewById(R.id.good_ending00);
        imageViewStarE.setBackgroundResource(R.drawable.eternity03);
        imageViewStarE.setVisibility(View.VISIBLE);
        imageViewStar.startAnimation(ETa);
        imageViewStarE.startAnimation(ETa);

        finishEnding();
    }

    /**
     * Reached in onClick at years 80, or replayed by onResume for stage 20. Unlike the others, it
     * leaves textView2's visibility and the credits alone; on the onClick path the text is already
     * shown and the credits hidden when it runs.
     */
    public void bad_ending() {
        mHelloTextView = (TextView) findViewById(R.id.textView2);
        mHelloTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp13));
        mHelloTextView.setText("Всю жизнь вы занимались\nбессмысленным нажатием на кнопки.\nВы состарились и умерли.\n\nХорошего вам дня!");
        if (Language == 1) {
            mHelloTextView.setText("All your life you have been engaged\nin a meaningless pushing the buttons.\nYou grew old and died.\n\nHave a nice day!");
        }
        final Animation ETa = AnimationUtils.loadAnimation(this, R.anim.fade_eternity);

        stage = 20;
        setTitle("_eternity (▰˘◡˘▰)");
        final ImageView imageViewStar = (ImageView) findViewById(R.id.epic_good);
        imageViewStar.setImageResource(R.drawable.bad_ending);
        imageViewStar.setVisibility(View.VISIBLE);
        final ImageView imageViewStarE = (ImageView) findViewById(R.id.good_ending00);
        imageViewStarE.setBackgroundResource(R.drawable.eternity02);
        imageViewStarE.setVisibility(View.VISIBLE);
        imageViewStar.startAnimation(ETa);
        imageViewStarE.startAnimation(ETa);

        finishEnding();
    }

    /**
     * Reached from onClickN at stage 1 when the revolution offer was not taken, or replayed for
     * stage 30.
     */
    public void middle_ending() {

        mHelloTextView = (TextView) findViewById(R.id.textView2);
        mHelloTextView.setVisibility(View.VISIBLE);
        mHelloTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp10));
        // The message embeds the travel code as stored at this moment.
        mHelloTextView.setText("Уууупс...\nВышла заминочка\nС вашего счета " + SecretCode + " снято 5000$\nАх да, хорошей концовки нет.\nВы обмануты и убиты холеричным долларом :(\n\nПоздравляем!");
        if (Language == 1) {
            mHelloTextView.setText("Ooops...\nSomething went wrong\nYour account " + SecretCode + " was charged 5000$\nAnd... there is no good ending.\nYou are deceived and killed by the choleric dollar :(\n\nCongrats!");
        }

        mHelloTextView = (TextView) findViewById(R.id.textCredits);
        mHelloTextView.setVisibility(View.INVISIBLE);

        final Animation ETa = AnimationUtils.loadAnimation(this, R.anim.fade_eternity);

        stage = 30;

        setTitle("_eternity ╭∩╮(-_-)╭∩╮");
        final ImageView imageViewStar = (ImageView) findViewById(R.id.epic_good);
        imageViewStar.setImageResource(R.drawable.ending_money);
        imageViewStar.setVisibility(View.VISIBLE);
        final ImageView imageViewStarE = (ImageView) findViewById(R.id.good_ending00);
        imageViewStarE.setBackgroundResource(R.drawable.eternity_money);
        imageViewStarE.setVisibility(View.VISIBLE);
        imageViewStar.startAnimation(ETa);
        imageViewStarE.startAnimation(ETa);

        finishEnding();
    }

    /**
     * Reached in onClick at regimeCounter 29 on the regime path, or replayed for stage 40.
     */
    public void suspected_ending() {

        mHelloTextView = (TextView) findViewById(R.id.textView2);
        mHelloTextView.setVisibility(View.VISIBLE);
        mHelloTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp10));
        mHelloTextView.setText("Вы неспешно шли по ночной улице...\nНеожиданно к Вам подбежала милая киса...\nОбученная убивать.\n\nМир никогда не был столь прекрасен.\nБожественный свет озарил взор...");
        if (Language == 1) {
            mHelloTextView.setText("You walked leisurely along the night street...\nUnexpectedly a cute cat came up to you...\nTrained to kill.\n\nThe world has never been so beautiful.\nAnd everything was filled with divine light...");
        }
        final Animation ETa = AnimationUtils.loadAnimation(this, R.anim.fade_eternity);

        stage = 40;

        setTitle("_eternity ~(⊕⌢⊕)~");
        final ImageView imageViewStar = (ImageView) findViewById(R.id.epic_good);
        imageViewStar.setImageResource(R.drawable.ending_suspected);
        imageViewStar.setVisibility(View.VISIBLE);
        final ImageView imageViewStarE = (ImageView) findViewById(R.id.good_ending00);
        imageViewStarE.setBackgroundResource(R.drawable.eternity_suspected);
        imageViewStarE.setVisibility(View.VISIBLE);
        imageViewStar.startAnimation(ETa);
        imageViewStarE.startAnimation(ETa);

        finishEnding();
    }

    /**
     * Called from onResume for stage 50, which Adventure stores before restarting the activity
     * after a later code. The warning toast comes with each such replay.
     */
    public void time_ending() {

        mHelloTextView = (TextView) findViewById(R.id.textView2);
        mHelloTextView.setVisibility(View.VISIBLE);
        // A smaller dimension for the longest ending text.
        mHelloTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp9));
        mHelloTextView.setText("Машина напряглась, крякнула и будущее открылось перед Вами.\nРассекая беспросветную тьму, поблизости пролетала ракета.\nУдивительно, но она казалась разумной.\nБудто бы добродушно улыбается вам...\nБудто бы готовится сказать нечто важное...\nПоведать величайшую тайну вселенной.\n\nНо поздно. Будущее открылось слишком поздно.\nВедь вы уже давно были мертвы.");
        if (Language == 1) {
            mHelloTextView.setText("\nThe machine tensed, grunted and the future opened before you.\nDissecting the gloomy darkness, a missile was flying nearby.\nSurprisingly, she seemed reasonable.\nAs if smiling good-naturedly at you...\nAs if preparing to say something important...\nTell the greatest mystery of the universe.\n\nBut it's too late. The future opened too late.\nYou have long been dead.");
        }

        final Animation ETa = AnimationUtils.loadAnimation(this, R.anim.fade_eternity);

        if (tip != null) {
            tip.cancel();
        }
        tip = Toast.makeText(MainActivity.this, "WARNING! Данные последнего прыжка не были сохранены. Воспользуйтесь настройками предыдущего путешествия.", Toast.LENGTH_LONG);

        if (Language == 1) {
            tip = Toast.makeText(MainActivity.this, "WARNING! The last jump was not saved. Use the settings of the previous trip.", Toast.LENGTH_LONG);
        }
        tip.show();

        stage = 50;

        setTitle("_eternity ⊙.◎)");

        final ImageView imageViewStar = (ImageView) findViewById(R.id.epic_good);
        imageViewStar.setImageResource(R.drawable.ending_time);
        imageViewStar.setVisibility(View.VISIBLE);
        final ImageView imageViewStarE = (ImageView) findViewById(R.id.good_ending00);
        imageViewStarE.setBackgroundResource(R.drawable.eternity_time);
        imageViewStarE.setVisibility(View.VISIBLE);
        imageViewStar.startAnimation(ETa);
        imageViewStarE.startAnimation(ETa);

        finishEnding();
    }

    /**
     * Reached in onClick at years 78 on the revolution path, or replayed for stage 60.
     */
    public void revo_ending() {

        mHelloTextView = (TextView) findViewById(R.id.textView2);
        mHelloTextView.setVisibility(View.VISIBLE);
        mHelloTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp10));
        mHelloTextView.setText("Вы возглавили революцию.\nШло генеральное сражение с войсками РЕЖИМА.\nПобеда уже маячила перед глазами...\nКак вдруг на Вас свалился унитаз из космоса.\n\nВы встретили его могучим ударом кулака и все же померли.\nПоздравляем!");
        if (Language == 1) {
            mHelloTextView.setText("You led the revolution.\nThere was a decisive battle with the troops of the REGIME.\nVictory is Right Before Your Eyes!\nSuddenly a toilet bowl from space fell on you.\n\nYou met him with mighty fist blow, but still died.\nCongrats!");
        }
        final Animation ETa = AnimationUtils.loadAnimation(this, R.anim.fade_eternity);

        stage = 60;

        setTitle("_eternity (✖﹏✖)");
        final ImageView imageViewStar = (ImageView) findViewById(R.id.epic_good);
        imageViewStar.setImageResource(R.drawable.ending_revo);
        imageViewStar.setVisibility(View.VISIBLE);
        final ImageView imageViewStarE = (ImageView) findViewById(R.id.good_ending00);
        imageViewStarE.setBackgroundResource(R.drawable.eternity_revo);
        imageViewStarE.setVisibility(View.VISIBLE);
        imageViewStar.startAnimation(ETa);
        imageViewStarE.startAnimation(ETa);

        finishEnding();
    }

    /**
     * Reached in onClick at years 22 with all seven endings, or replayed for stage 100. It shows
     * no ending picture, only a black background behind the text, and finishEnding then leaves the
     * code field hidden.
     */
    public void true_ending() {

        mHelloTextView = (TextView) findViewById(R.id.textView2);
        mHelloTextView.setVisibility(View.VISIBLE);
        mHelloTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp10));
        mHelloTextView.setTextColor(Color.WHITE);
        mHelloTextView.setText("Наконец время сломано!\nПоздравляем! Вы сыграли свою роль.");
        if (Language == 1) {
            mHelloTextView.setText("Finally time is broken!\nCongratulations! You played a role.");
        }
        final Animation ETa = AnimationUtils.loadAnimation(this, R.anim.fade_eternity);

        stage = 100;
        setTitle("_eternity ★~(◠︿⊙✿)");
        final ImageView imageViewStarE = (ImageView) findViewById(R.id.good_ending00);
        imageViewStarE.setBackgroundColor(Color.BLACK);
        imageViewStarE.setVisibility(View.VISIBLE);
        imageViewStarE.startAnimation(ETa);

        finishEnding();
    }

    /**
     * Once years is non-zero, this only stamps the code if due and hands the press on to the start
     * button. On the first press, at years 0, it spends the first two years itself, relabels the
     * start button, hides button2 and arms the regime path.
     */
    public void happyClick (View v){
        if ((codeStamped == 0) & (stage < 10)) {
            Secret();
        }

        if (years != 0) {
            //листалка
            final Button ET = (Button) findViewById(R.id.button);
            // performClick runs the start button's click listener, as if the player had pressed
            // it.
            ET.performClick();
        }

        //детектор счастья
        if (years == 0) {
            setTitle("_eternity (ﾉ◕ヮ◕)ﾉ*:･ﾟ✧");

            // years becomes 2 here, so onClick no longer treats the next step as the first.
            // button2 is hidden below instead, and slot 1 becomes a possible pick.
            years = years + 2;
            //считаем годы
            final Button ENDMl = (Button) findViewById(R.id.button7);
            ENDMl.setText("Прошло лет: " + String.valueOf(years));

            if (Language == 1) {
                ENDMl.setText("Passed years: " + String.valueOf(years));
            }

            final Animation ETanim = AnimationUtils.loadAnimation(this, R.anim.anim_etscale);

            Button ET01 = (Button) findViewById(R.id.button);
            ET01.setText("Всем нужно СЧАСТЬЕ!\nИГРАЙТЕ!");

            if (Language == 1) {
                ET01.setText("Everyone needs HAPPINESS!\nPLAY ME!");
            }

            final Button ET02 = (Button) findViewById(R.id.button2);
            ET02.startAnimation(ETanim);
            ET02.setVisibility(View.INVISIBLE);

//Пасхалка
            if (NumberE != 7) {
                // For players short of seven endings, a first press here marks the player. endgame
                // later turns Suspected 1 into 2, and onClick then counts toward the regime
                // ending.
                Suspected = 1;
            }
            if (tip != null) {
                tip.cancel();
            }

            tip = Toast.makeText(MainActivity.this, "Вы взяты на заметку", Toast.LENGTH_SHORT);

            if (Language == 1) {
                tip = Toast.makeText(MainActivity.this, "You are taken to the note", Toast.LENGTH_SHORT);
            }

            // With seven endings the texts and title are replaced. The toast built above is also
            // replaced before showing, so only the second message appears.
            if (NumberE == 7) {
                ET01.setText("PLAY ME");
                setTitle("_eternity ✌.ʕʘ‿ʘʔ.✌");

                Button ENDmax = (Button) findViewById(R.id.button7);
                ENDmax.setText("∞");
            }

            if (NumberE == 7) {
                tip = Toast.makeText(MainActivity.this, "The time is? 013013013013013013", Toast.LENGTH_SHORT);
            }

            tip.show();
        }
    }

    /**
     * At any stage other than 1, it hands the press on to the start button. At stage 1, the shop
     * screen, it ends with middle_ending, unless endgame turned the offer into the revolution
     * (Suspected 10). In that case Suspected becomes 20 and the forwarded step moves the game to
     * stage 2.
     */
    public void onClickN(View v) {
        if (stage != 1) {
            // The forward comes before the stage 1 checks. The forwarded onClick never sets stage
            // to 1, so it cannot make them fire in the same press.
            final Button ET = (Button) findViewById(R.id.button);
            ET.performClick();
        }

        //Middle_no
        if ((stage == 1) & (Suspected != 10)) {
            middle_ending();
        }
        //Middle_yes
        if ((stage == 1) & (Suspected == 10)) {
            Suspected = 20;
            final Button ET = (Button) findViewById(R.id.button);
            ET.performClick();
        }
    }

    /**
     * Common tail of every ending. It hides the controls, plays the star effect and shows the code
     * field unless the ending is the true one. It then records the ending reached, saves the stage
     * and writes the timeline report with the travel code.
     */
    public void finishEnding() {
        //прячем все кнопки
        for (int i = 0; i <= 6; i++) {
            // All seven slots, including button6 and button7, which onClick never hides.
            Button ET = (Button) findViewById(buttonIds[i]);
            ET.setVisibility(View.INVISIBLE);
        }
        mHelloTextView = (TextView) findViewById(R.id.textView);
        mHelloTextView.setText("");
        mHelloTextView = (TextView) findViewById(R.id.textViewU);
        mHelloTextView.setText("");
        mHelloTextView = (TextView) findViewById(R.id.textView2a);
        mHelloTextView.setVisibility(View.INVISIBLE);

        ImageView imageViewStarE = (ImageView) findViewById(R.id.starsE);
        ImageView imageViewStarEP = (ImageView) findViewById(R.id.starsEP);
        ImageView imageViewStarEH = (ImageView) findViewById(R.id.starsEH);

        // The highlight image is set back before the star effect plays; onStart swaps in another
        // image for the arrival after a code restart.
        imageViewStarEH.setImageResource(R.drawable.stars_eh);

        Animation anim_StarsEmove = AnimationUtils.loadAnimation(this, R.anim.anim_game2effect);
        Animation anim_StarsEmove_u = AnimationUtils.loadAnimation(this, R.anim.anim_game2effect_u);
        Animation anim_StarsEmove_hu = AnimationUtils.loadAnimation(this, R.anim.anim_game2effect_hu);

        imageViewStarE.startAnimation(anim_StarsEmove);
        imageViewStarEH.startAnimation(anim_StarsEmove_hu);
        imageViewStarEP.startAnimation(anim_StarsEmove_u);

        // After the true ending the code field and Adventure button stay hidden, so that screen
        // offers no travel.
        if (stage != 100) {
            Button AdventureButt = (Button) findViewById(R.id.Adventure);
            AdventureButt.setVisibility(View.VISIBLE);

            EditText AdventurePlace = (EditText) findViewById(R.id.EtCode);
            AdventurePlace.setVisibility(View.VISIBLE);
        }

//проставим все собранное
            if (stage == 10){
                // The stage code names the ending reached. Stage 100 sets no flag here, and the
                // seventh flag comes from NewMan below.
                Ending01 = 1;
                SharedPreferences.Editor editor = mSettings.edit();
                editor.putInt("Ending01", Ending01);
                editor.commit();
            }

            if (stage == 20){
                Ending02 = 1;
                SharedPreferences.Editor editor = mSettings.edit();
                editor.putInt("Ending02", Ending02);
                editor.commit();
            }

            if (stage == 30){
                Ending03 = 1;
                SharedPreferences.Editor editor = mSettings.edit();
                editor.putInt("Ending03", Ending03);
                editor.commit();
            }

            if (stage == 40){
                Ending04 = 1;
                SharedPreferences.Editor editor = mSettings.edit();
                editor.putInt("Ending04", Ending04);
                editor.commit();
            }

            if (stage == 50){
                Ending05 = 1;
                SharedPreferences.Editor editor = mSettings.edit();
                editor.putInt("Ending05", Ending05);
                editor.commit();
            }

            if (stage == 60){
                Ending06 = 1;
                SharedPreferences.Editor editor = mSettings.edit();
                editor.putInt("Ending06", Ending06);
                editor.commit();
            }

            if (NewMan == 1){
                // A new person earns the seventh flag with whatever ending closes the game, next
                // to that ending's own flag.
                Ending07 = 1;
                SharedPreferences.Editor editor = mSettings.edit();
                editor.putInt("Ending07", Ending07);
                editor.commit();

                    final Animation ETa = AnimationUtils.loadAnimation(this, R.anim.fade_eternity);

                    setTitle("_eternity ★~(◡︿◡✿)");

                    final ImageView imageViewEnding = (ImageView) findViewById(R.id.good_ending00);
                    // The large background picture is loaded only when the memory class is above
                    // 99 megabytes; otherwise the view fades in with the background it already
                    // has.
                    if (am.getMemoryClass() > 99) {
                        imageViewEnding.setBackgroundResource(R.drawable.eternity_language);
                    }
                    imageViewEnding.setVisibility(View.VISIBLE);
                    imageViewEnding.startAnimation(ETa);

                }

       TextView mHelloTimeline;

        mHelloTimeline = (TextView) findViewById(R.id.timeline);
        mHelloTimeline.setVisibility(View.VISIBLE);

        // Exactly one of the three first-line assignments runs, given that Ending01 holds 0 or 1,
        // and it assigns rather than appends, which starts end_of over. The next six entries
        // append. CLEARED!!! marks the ending just reached, Cleared one from an earlier game, and
        // WARNING one still missing.
        if (stage == 10) {
            end_of = "___timeline 113 ___CLEARED!!!\n";
        }
        if ((Ending01 == 1) & (stage != 10)) {
            end_of = "___timeline 113 ___Cleared\n";
        }
        if ((Ending01 == 0) & (stage != 10)) {
            end_of = "___timeline 113 ___WARNING\n";
        }
            //2
        if (stage == 20) {
            end_of = end_of + "___timeline 343 ___CLEARED!!!\n";
        }
        if ((Ending02 == 1) & (stage != 20)) {
            end_of = end_of + "___timeline 343 ___Cleared\n";
        }
        if ((Ending02 == 0) & (stage != 20)) {
            end_of = end_of + "___timeline 343 ___WARNING\n";
        }
            //3
        if (stage == 30) {
            end_of = end_of + "___timeline 777 ___CLEARED!!!\n";
        }
        if ((Ending03 == 1) & (stage != 30)) {
            end_of = end_of + "___timeline 777 ___Cleared\n";
        }
        if ((Ending03 == 0) & (stage != 30)) {
            end_of = end_of + "___timeline 777 ___WARNING\n";
        }
            //4
        if (stage == 40) {
            end_of = end_of + "___timeline 117 ___CLEARED!!!\n";
        }
        if ((Ending04 == 1) & (stage != 40)) {
            end_of = end_of + "___timeline 117 ___Cleared\n";
        }
        if ((Ending04 == 0) & (stage != 40)) {
            end_of = end_of + "___timeline 117 ___WARNING\n";
        }
            //5
        if (stage == 50) {
            end_of = end_of + "___timeline 003 ___CLEARED!!!\n";
        }
        if ((Ending05 == 1) & (stage != 50)) {
            end_of = end_of + "___timeline 003 ___Cleared\n";
        }
        if ((Ending05 == 0) & (stage != 50)) {
            end_of = end_of + "___timeline 003 ___WARNING\n";
        }
            //6
        if (stage == 60) {
            end_of = end_of + "___timeline 007 ___CLEARED!!!\n";
        }
        if ((Ending06 == 1) & (stage != 60)) {
            end_of = end_of + "___timeline 007 ___Cleared\n";
        }
        if ((Ending06 == 0) & (stage != 60)) {
            end_of = end_of + "___timeline 007 ___WARNING\n";
        }
        //7/хэппи
        if (NewMan == 1) {
            // For a new person the seventh flag was just set above, so only the CLEARED!!! line
            // applies; otherwise the stored flag picks Cleared or WARNING.
            end_of = end_of + "___timeline 037 ___CLEARED!!!\n";
        }
        if ((Ending07 == 1) & (NewMan == 0)) {
            end_of = end_of + "___timeline 037 ___Cleared\n";
        }
        if (Ending07 == 0) {
            end_of = end_of + "___timeline 037 ___WARNING\n";
        }

        // Counted afresh because NumberE from onStart does not include the flag just set.
        int endingsCount = Ending01 + Ending02 + Ending03 + Ending04 + Ending05 + Ending06 + Ending07;

        // With three or more endings and no time ending yet, the hint suggests entering a later
        // code, which is how Adventure reaches that ending.
        if ((endingsCount > 2) & (Ending05 == 0)) {
            EditText AdvETim = (EditText) findViewById(R.id.EtCode);
            AdvETim.setHint("А может отправиться в будущее?");
            if (Language == 1) {
                AdvETim.setHint("May be jump to the future?");
            }
        }

        if (endingsCount == 7) {
            //после всех концовок год в коде меняется на 2015
            SecretCode = "2015" + SecretCode.substring(4, 14);
            // With all seven endings, the four year digits of the code are replaced by a fixed
            // year, keeping month through second, and the result is stored. Adventure then
            // compares entered codes with this changed code.
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putString("SecretCode", SecretCode);
            editor.commit();
        }

        //сохраняем этап
            SharedPreferences.Editor editor = mSettings.edit();
            // The stage is stored after the flags, so onResume replays this ending on the next
            // return until Adventure stores 50 or 1000 in its place.
            editor.putInt("da", stage);
            editor.commit();

        //Вывод Astory
        end_of = end_of + "_code: " + SecretCode;
        // The code line is appended first, but the true ending reassigns the whole report,
        // dropping the timeline and code lines for a fixed text.
        if (stage == 100) {
            end_of = "___timeline 113 ___BROKEN\n";
            end_of = end_of + "___timeline 343 ___BROKEN\n";
            end_of = end_of + "___timeline 777 ___BROKEN\n";
            end_of = end_of + "___timeline 117 ___BROKEN\n";
            end_of = end_of + "___timeline 003 ___BROKEN\n";
            end_of = end_of + "___timeline 007 ___BROKEN\n";
            end_of = end_of + "___timeline 037 ___BROKEN\n";
            end_of = end_of + "about: _portable machine of time\n(control the other universe and your counterpart from it)\n\n";
            end_of = end_of + "_code from another world: J777113\n";
            end_of = end_of + "WARNING! WARNING! WARNING!\nunexpected time anomaly is coming\n";
            end_of = end_of + "_happy style\n";
        }

        // One closing line chosen by how many endings are now held: 1 to 6 each have their own
        // value, and 7 gets a higher value after the true ending.
        if (endingsCount == 1) {
            end_of = end_of + "\nbutterfly effect: 0.0000000";
        }
        if (endingsCount == 2) {
            end_of = end_of + "\nbutterfly effect: 0.0000005";
        }
        if (endingsCount == 3) {
            end_of = end_of + "\nbutterfly effect: 0.0005000";
        }
        if (endingsCount == 4) {
            end_of = end_of + "\nbutterfly effect: 0.0010000";
        }
        if (endingsCount == 5) {
            end_of = end_of + "\nbutterfly effect: 0.0050000";
        }
        if (endingsCount == 6) {
            end_of = end_of + "\nbutterfly effect: 0.0100000";
        }
        if ((endingsCount == 7) & (stage != 100)) {
            end_of = end_of + "\nbutterfly effect: 0.0500000";
        }
        if ((endingsCount == 7) & (stage == 100)) {
            end_of = end_of + "\nbutterfly effect: 0.1000000";
        }

        mHelloTimeline.setText(end_of);

    }

    /**
     * Checks the text in the code field and compares it with the saved code, field by field.
     * Faulty text and codes it will not accept get a toast. A strictly later code stores stage 50,
     * and the saved code itself counts a rebirth and stores 1000; both then restart through
     * smooth.
     */
    public void Adventure (View v){
        int Secret01_mm = 0;
        int Secret01_dd = 0;
        int Secret01_HH = 0;
        int Secret01_MM = 0;
        int Secret01_SS = 0;
        int Secret01_yyyy = 0;

        // The saved code is cut at the offsets Secret's format produced. replaceFirst drops
        // leading zeros but keeps a single zero, so 09 becomes 9 and 00 becomes 0 before parsing.
        int Secret02_mm = Integer.parseInt(SecretCode.substring(4, 6).replaceFirst("^0+(?!$)", ""));
        int Secret02_dd = Integer.parseInt(SecretCode.substring(6, 8).replaceFirst("^0+(?!$)", ""));
        int Secret02_HH = Integer.parseInt(SecretCode.substring(8, 10).replaceFirst("^0+(?!$)", ""));
        int Secret02_MM = Integer.parseInt(SecretCode.substring(10, 12).replaceFirst("^0+(?!$)", ""));
        int Secret02_SS = Integer.parseInt(SecretCode.substring(12, 14).replaceFirst("^0+(?!$)", ""));
        int Secret02_yyyy = Integer.parseInt(SecretCode.substring(0, 4).replaceFirst("^0+(?!$)", ""));

        EditText AdventureEd = (EditText) findViewById(R.id.EtCode);
        // Held as a String under the CharSequence type, so equals against SecretCode compares the
        // text.
        CharSequence AdventureCode = AdventureEd.getText().toString();

        // The entered fields are parsed only for a 14-digit input. Otherwise they stay 0, and the
        // month check below turns comparison into 0.
        if ((AdventureCode.length() == 14) & (TextUtils.isDigitsOnly(AdventureCode)) ){
            // Same cuts for the entered code as for the saved one.
            Secret01_mm = Integer.parseInt(AdventureCode.toString().substring(4,6).replaceFirst("^0+(?!$)", ""));
            Secret01_dd = Integer.parseInt(AdventureCode.toString().substring(6,8).replaceFirst("^0+(?!$)", ""));
            Secret01_HH = Integer.parseInt(AdventureCode.toString().substring(8,10).replaceFirst("^0+(?!$)", ""));
            Secret01_MM = Integer.parseInt(AdventureCode.toString().substring(10,12).replaceFirst("^0+(?!$)", ""));
            Secret01_SS = Integer.parseInt(AdventureCode.toString().substring(12,14).replaceFirst("^0+(?!$)", ""));
            Secret01_yyyy = Integer.parseInt(AdventureCode.toString().substring(0,4).replaceFirst("^0+(?!$)", ""));
        }

        // 0 - некорректная дата, 1 - не позже сохранённого кода, 2 - будущее
        int comparison;

        // comparison is 2 only when the entered stamp is strictly later than the saved one, field
        // by field from year to second. An equal or earlier stamp gives 1. Any out-of-range field
        // gives 0, including the all-zero fields left when the input was not 14 digits. Seconds
        // may be 60.
        if ((Secret01_mm > 0) & (Secret01_mm <= 12) & (Secret01_dd > 0) & (Secret01_dd <= 31) & (Secret01_HH <= 23) & (Secret01_MM <= 59) & (Secret01_SS <= 60)) {

            // Examples against a saved code: an entered code with the same year and month 06
            // against a saved 05 gives 2. The same year and month with an earlier day gives 1.
            // Month 13, day 32 or hour 24 fails the range check and gives 0.
            if (Secret01_yyyy > Secret02_yyyy) {
                comparison = 2;
            } else {
                comparison = 1;
            }
            // These refinements all require an equal year, so an earlier year with a later month
            // still stays at comparison 1.
            if ((Secret01_yyyy == Secret02_yyyy) & (Secret01_mm > Secret02_mm)) comparison = 2;
            if ((Secret01_yyyy == Secret02_yyyy) & (Secret01_mm == Secret02_mm) & (Secret01_dd > Secret02_dd)) comparison = 2;
            if ((Secret01_yyyy == Secret02_yyyy) & (Secret01_mm == Secret02_mm) & (Secret01_dd == Secret02_dd) & (Secret01_HH > Secret02_HH)) comparison = 2;
            if ((Secret01_yyyy == Secret02_yyyy) & (Secret01_mm == Secret02_mm) & (Secret01_dd == Secret02_dd) & (Secret01_HH == Secret02_HH) & (Secret01_MM > Secret02_MM)) comparison = 2;
            if ((Secret01_yyyy == Secret02_yyyy) & (Secret01_mm == Secret02_mm) & (Secret01_dd == Secret02_dd) & (Secret01_HH == Secret02_HH) & (Secret01_MM == Secret02_MM) & (Secret01_SS > Secret02_SS)) comparison = 2;

        } else {
            comparison = 0;
        }

        // Messages are chosen first, each switched to English when Language is 1.
        String lenText = "Человек! Не вижу код!";

        if (Language == 1) {lenText = "Human! I do not see the code!";}

        String digitsText = "Человек! Я понимаю только цифры!";

        if (Language == 1) {digitsText = "Human! I understand only the numbers!";}

        String len2Text = "Человек! Цифр много, мало, но точно не как надо!";

        if (Language == 1) {len2Text = "Human! The numbers are many, few, but definitely not as needed!";}

        String eqText = "Человек! С таким кодом не дружу!";

        if (Language == 1) {eqText = "Human! With such code I'm not friends!";}

        String tmpText = "Человек! Я не храню такую временную запись!";

        if (Language == 1) {tmpText = "Human! I do not keep such a temporary record!";}

        // The branches run in this order: empty input, then non-digits, then wrong length, then
        // the comparison checks. So a bad length is never reported for text that also holds
        // letters.
        if (AdventureCode.length() == 0){
            if (tip != null) {
                tip.cancel();
            }

            tip = Toast.makeText(MainActivity.this, lenText, Toast.LENGTH_SHORT);
            tip.show();
        } else
            if (!TextUtils.isDigitsOnly(AdventureCode))
            {
            if (tip != null) {
                tip.cancel();
            }

            tip = Toast.makeText(MainActivity.this, digitsText, Toast.LENGTH_SHORT);
            tip.show();
        } else
            if (AdventureCode.length() != 14)
            {
            if (tip != null) {
                tip.cancel();
            }

            tip = Toast.makeText(MainActivity.this, len2Text, Toast.LENGTH_SHORT);
            tip.show();
        } else
            if ((!AdventureCode.equals(SecretCode)) & (comparison == 0))
            {
            // Neither the saved code nor a valid stamp, so it is rejected.
            if (tip != null) {
                tip.cancel();
            }

            tip = Toast.makeText(MainActivity.this, eqText, Toast.LENGTH_SHORT);
            tip.show();
        }
        else
                if ((!AdventureCode.equals(SecretCode)) & (comparison == 2))
        {
            // A strictly later code stores stage 50; after the restart, onResume adopts it and
            // calls time_ending.
            stage = 50;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putInt("da", stage);
            editor.commit();

            smooth();
        }
        else
            if ((!AdventureCode.equals(SecretCode)) & (comparison == 1))
        {
            if (tip != null) {
                tip.cancel();
            }

            // A valid stamp that is no later than the saved one, and not equal to it, is refused.
            tip = Toast.makeText(MainActivity.this, tmpText, Toast.LENGTH_SHORT);
            tip.show();
        } else
                if (AdventureCode.equals(SecretCode))
        {
            // The saved code itself counts a rebirth and stores 1000; after the restart, onStart
            // plays the arrival effect and stores 0 for a new game. The one editor commits twice,
            // and each commit writes what was put so far.
            Reborn = Reborn + 1;
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putInt("Reborn", Reborn);
            editor.commit();

            stage = 1000;
            editor.putInt("da", stage);
            editor.commit();

            smooth();
        }
    }

    /**
     * Restarts the activity so that a new instance loads the stage just stored, since onStart's
     * loading runs only once per instance.
     */
    public void smooth (){

        // With a memory class above 99 megabytes, the activity is recreated in place. The code
        // field is emptied first so its restored text comes back blank.
        if (am.getMemoryClass() > 99) {

            EditText SecretEd = (EditText) findViewById(R.id.EtCode);
            SecretEd.setText("");

            recreate();
        }
        else {

            // Otherwise a new instance is started and this process is ended.
            Intent intent = new Intent(this, MainActivity.class);

            startActivity(intent);

            // onPause is called directly to save the music position and release the player and
            // timer before System.exit ends the process.
            onPause();
            System.exit(0);
        }

    }
//smooth end

    public void endgame (View v){

        // The whole handler does nothing once all seven endings are held. Otherwise, after
        // stamping the code if due, each press runs at most one of three parts: the revolution
        // trigger at years 68, the shop screen or good ending, or the arming of the regime path.
        if (NumberE != 7) {

        //запоминаем код
            if ((codeStamped == 0) & (stage < 10)) {
                Secret();
            }



        //ATTENTION ДЕТЕКТОР СЧАСТЬЯ
            if ((years == 68) & (Suspected == 20)) {
                // Suspected becomes 30 before the forwarded step, so that step, landing on years
                // 70, already shows the first war text; the check below then skips the shop.
                Suspected = 30;
                final Button ETRm = (Button) findViewById(R.id.button);
                ETRm.performClick();

                if (tip != null) {
                    tip.cancel();
                }
                tip = Toast.makeText(MainActivity.this, "Восстание началось", Toast.LENGTH_SHORT);

                if (Language == 1) {
                    tip = Toast.makeText(MainActivity.this, "The rebellion began", Toast.LENGTH_SHORT);
                }
                tip.show();
            }

        // Suspected 1 is handled by the last block, and 30 means the revolution has begun, so
        // neither reaches the shop or the good ending.
        if (Suspected != 1 & Suspected != 30) {

            // Stage 0 opens the shop screen. It clears the play area, dims button6 and button7,
            // and offers slot 3, buying the good ending, and slot 2, a plea to keep playing.
            if (stage == 0) {//задней картинки нет
                setTitle("_eternity ◎[▪‿▪]◎");
                final ImageView shop = (ImageView) findViewById(R.id.middle_ending00);
                shop.setVisibility(View.VISIBLE);


                mHelloTextView = (TextView) findViewById(R.id.textCredits);
                mHelloTextView.setVisibility(View.VISIBLE);
                mHelloTextView.setText("Example Studio\n\nHappy - Upbeat Background Instrumental\nFREE Kids Happy Creative Common Music To Monetize\nhttps://youtu.be/5LmvDavmc4g\nhttps://goo.gl/7XDEmg");
                // Credits get the smallest text size.
                mHelloTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp5));

                // Slots 0 to 4, the ones onClick draws from; button6 and button7 stay visible and
                // are dimmed below.
                for (int i = 0; i <= 4; i++) {
                    Button ET = (Button) findViewById(buttonIds[i]);
                    ET.setVisibility(View.INVISIBLE);
                }
                mHelloTextView = (TextView) findViewById(R.id.textView);
                mHelloTextView.setVisibility(View.INVISIBLE);
                mHelloTextView = (TextView) findViewById(R.id.textViewU);
                mHelloTextView.setVisibility(View.INVISIBLE);
                mHelloTextView = (TextView) findViewById(R.id.textView2);
                mHelloTextView.setVisibility(View.INVISIBLE);
                mHelloTextView = (TextView) findViewById(R.id.textView2a);
                mHelloTextView.setVisibility(View.INVISIBLE);

                //ENDless
                Button ENDpa = (Button) findViewById(R.id.button6);
                ENDpa.setBackgroundColor(Color.parseColor("#32FFFFFF"));
                ENDpa.setTextColor(Color.parseColor("#80FFFFFF"));
                //ENDmax
                Button ENDmax = (Button) findViewById(R.id.button7);
                ENDmax.setBackgroundColor(Color.parseColor("#32FFFFFF"));
                ENDmax.setTextColor(Color.parseColor("#80FFFFFF"));

                //Good_END
                final Button ET04 = (Button) findViewById(buttonIds[3]);
                ET04.setVisibility(View.VISIBLE);
                ET04.setText(" Купить хорошую концовку\nЦена: 1$ ");

                if (Language == 1) {
                    ET04.setText(" Buy good ending\nPrice: 1$ ");
                }
                ET04.setClickable(true);

                // Pressed at years 20 on a plain game, the offer becomes the revolution instead,
                // with 48 years that lead to the years 68 trigger above.
                if ((years == 20) & (stage == 0) & (Suspected == 0)) {
                    Suspected = 10;
                    ET04.setText("Готовить революцию 48 лет");

                    if (Language == 1) {
                        ET04.setText("To prepare the revolution for the next 48 years");
                    }
                }

                final Button ET03 = (Button) findViewById(buttonIds[2]);
                ET03.setVisibility(View.VISIBLE);

                // The plea wording switches once years passes 10.
                if (years <= 10) {
                    ET03.setText(" Игра же коротенькая!\nДо счастья осталось совсем немножко!\nНажми меня, ПОЖАЛУЙСТА! ");
                }
                if (years > 10) {
                    ET03.setText(" Вы почти прошли игру!\nДо счастья осталось совсем немножко!\nНажми меня, ПОЖАЛУЙСТА! ");
                }
                if (Language == 1) {
                    if (years <= 10) {
                        ET03.setText("But... the game is short!\nHappiness Is Near!\nPress ME, PLEASE! ");
                    }
                    if (years > 10) {
                        ET03.setText(" You almost completed the game!\nHappiness Is Near!\nPress ME, PLEASE! ");
                    }
                }
                ET03.setClickable(true);

                // activeButtonId now points at the plea button, so the next onClick hides it.
                // oldNumber = 2 keeps the next random pick off that slot.
                oldNumber = 2;
                activeButtonId = buttonIds[oldNumber];

            }
            // When this block runs at stage 1 or 2, a further press ends the game with the good
            // ending.
            if ((stage == 1) | (stage == 2)) {//есть картинка
                good_ending();
            }
            // Stage 0 moves to 1 here, which onClick and onClickN read as the shop screen being
            // up.
            stage = 1;

        }

            // Regime path: a press with Suspected 1 relabels button6 as having no way out, makes
            // it unclickable and moves Suspected to 2. From then on onClick counts regimeCounter.
            if (Suspected == 1) {
                final Button ETRevoquet = (Button) findViewById(R.id.button6);
                ETRevoquet.setText("Выхода нет");

                if (Language == 1) {
                    ETRevoquet.setText("No way out");
                }

                ETRevoquet.setClickable(false);

                Suspected = 2;

                if (tip != null) {
                    tip.cancel();
                }
                tip = Toast.makeText(MainActivity.this, "Вы смеете покуситься на режим!?", Toast.LENGTH_SHORT);
                if (Language == 1) {
                    tip = Toast.makeText(MainActivity.this, "Are you trying to go against the regime!?", Toast.LENGTH_SHORT);
            }
                tip.show();

        }
    }
    }
}
