/*
 * Opens the five-letter word game: when run, it builds an Intent for TextFindActivity carrying
 * this level's word list, the level name and a boolean flag, and starts it from the home activity.
 * It reaches that activity through the click listener that posted it, and it runs once per card
 * tap, 50 ms after the tap, on the UI thread.
 */
package com.rentavik.wordle.cards.activities;

import android.content.Intent;

public final class LevelFiveStartRunnable implements Runnable {
    /**
     * The level's word list, a JSON array string; the level picker fragment opens the same list.
     */
    public static final String LEVEL_DATA = "[\"APPLE\",\"WHALE\",\"CAMEL\",\"CANDY\",\"WATCH\",\"CROWN\",\"TIGER\",\"WHEEL\",\"WITCH\",\"MANGO\",\"SEVEN\",\"ABOUT\",\"ALERT\",\"BEACH\",\"ABOVE\",\"ARISE\",\"ABUSE\",\"ALIVE\",\"ARRAY\",\"BEGIN\",\"ACTOR\",\"ALLOW\",\"ALONE\",\"BEING\",\"ADMIT\",\"PLANE\",\"ALONG\",\"WORLD\",\"AUDIO\",\"VIDEO\",\"BUILD\",\"BREAD\",\"CLIMB\",\"CLOCK\",\"BELOW\",\"WRONG\",\"CHEAP\",\"VOICE\",\"ADOPT\",\"BENCH\",\"DREAM\",\"WOMAN\",\"PARTY\",\"THREE\",\"MUSIC\",\"GREEN\",\"HAPPY\",\"WATER\",\"PIZZA\",\"HEART\",\"AGAIN\",\"MONEY\",\"PRINT\",\"PRIZE\",\"RIVER\",\"UNDER\",\"TRAIN\",\"PHONE\",\"ZEBRA\",\"PHOTO\",\"PEACE\",\"POWER\",\"BLACK\",\"PLANT\",\"QUEEN\",\"PUPPY\",\"TODAY\",\"SUGAR\",\"STORY\",\"SHAPE\",\"QUICK\",\"SHEET\",\"LIGHT\",\"THING\",\"AFTER\",\"HOUSE\",\"CREAM\",\"RIGHT\",\"CYCLE\",\"PLATE\",\"MOUNT\",\"LEVEL\",\"MOVIE\",\"TEETH\",\"SPLIT\",\"SIXTH\",\"THREE\",\"SPACE\",\"UNION\",\"SOUND\",\"STUCK\",\"TOWER\",\"WASTE\",\"TOTAL\",\"TEACH\",\"PAINT\",\"MATCH\",\"ORDER\",\"SMILE\",\"STONE\",\"LEAVE\",\"MARCH\",\"SMART\",\"STOCK\",\"SWEET\",\"GREAT\",\"CABLE\",\"WHITE\",\"TABLE\",\"SALAD\",\"RADIO\",\"DRESS\",\"PAPER\",\"MOUSE\",\"UNCLE\",\"DEVIL\",\"MOMMY\",\"GLASS\",\"COLOR\",\"NEVER\",\"DANCE\",\"TRUCK\",\"PANDA\",\"EIGHT\",\"SLEEP\",\"EVERY\",\"THERE\",\"BROWN\",\"STICK\",\"DADDY\",\"CLEAN\",\"LUCKY\",\"CHILD\",\"EAGLE\",\"SNAKE\",\"BRUSH\",\"START\",\"HONEY\",\"BOARD\",\"QUIET\",\"SIXTY\",\"VOCAL\",\"ARROW\",\"TASTY\",\"FIGHT\",\"GRAPE\",\"DRIVE\",\"STAND\",\"HORSE\",\"INPUT\",\"CLASS\",\"SPOON\",\"CATCH\",\"LEARN\",\"MAGIC\",\"LAUGH\",\"OCEAN\",\"LUNCH\",\"ANGLE\",\"PIANO\",\"CLOUD\",\"SOUTH\",\"NORTH\",\"SOLID\",\"MODEL\",\"NOISE\",\"MEDIA\",\"EARTH\",\"SHIRT\",\"SMOKE\",\"ENJOY\",\"METAL\",\"CLOSE\",\"QUACK\",\"COUNT\",\"PRICE\",\"STORE\",\"ROUND\",\"SHEEP\",\"JUICE\",\"FLOOR\",\"HIPPO\",\"BRING\",\"NURSE\",\"FOUND\",\"SUNNY\",\"ROBOT\",\"CARRY\",\"BUNNY\",\"LARGE\",\"STAMP\",\"WRITE\",\"TOOTH\",\"BRAIN\",\"KNIFE\",\"BLOOD\",\"CHAIR\",\"PILOT\",\"NIGHT\",\"GRASS\"]";

    /**
     * Used only to reach homeActivity; holding it keeps the listener, and through it the activity,
     * referenced until run is called.
     */
    public final LevelFiveClickListener clickListener;

    public LevelFiveStartRunnable(LevelFiveClickListener levelFiveClickListener) {
        this.clickListener = levelFiveClickListener;
    }

    @Override
    public void run() {
        // Any failure while starting the activity is logged and swallowed, so this delayed
        // UI-thread callback cannot crash the app; the tap then just has no effect.
        try {
            Intent intent = new Intent(clickListener.homeActivity, TextFindActivity.class);
            // TextFindActivity receives the words as raw JSON array text, such as
            // ["APPLE","WHALE",...], not as a parsed list, and "level" names which word length it
            // is playing.
            intent.putExtra("levelData", LEVEL_DATA);
            intent.putExtra("level", "five");
            // All three level runnables send this flag with the same value, true.
            intent.putExtra("secondmainactivity", true);
            clickListener.homeActivity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
