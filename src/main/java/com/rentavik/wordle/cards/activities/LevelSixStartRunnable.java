/*
 * Starts the six-letter word game. When run, it builds an Intent for TextFindActivity carrying
 * this level's word list as JSON text, the level name "six" and a boolean flag set to true, then
 * starts it from the home activity held by the click listener that posted it. A new instance is
 * posted for each tap on the six-letter card and runs once, 50 ms after that tap, on the UI
 * thread.
 */
package com.rentavik.wordle.cards.activities;

import android.content.Intent;

public final class LevelSixStartRunnable implements Runnable {
    /**
     * The level's word list, a JSON array string; the level picker fragment opens the same list.
     */
    public static final String LEVEL_DATA = "[\"PURPLE\",\"ORANGE\",\"FAMILY\",\"READER\",\"PEOPLE\",\"ANIMAL\",\"LESSON\",\"MASTER\",\"BRANCH\",\"COFFEE\",\"LENGTH\",\"MARKET\",\"FATHER\",\"NORMAL\",\"OUTPUT\",\"PERIOD\",\"REALLY\",\"PERSON\",\"REASON\",\"PLAYER\",\"RECORD\",\"SECOND\",\"PLANET\",\"RECALL\",\"RECENT\",\"SEASON\",\"THIRTY\",\"SEARCH\",\"THEORY\",\"SCREEN\",\"THANKS\",\"TENNIS\",\"PERMIT\",\"GROUND\",\"FAMOUS\",\"GROWTH\",\"MARKED\",\"NOBODY\",\"HIDDEN\",\"HEIGHT\",\"YELLOW\",\"CIRCLE\",\"SCHOOL\",\"AFRAID\",\"LETTER\",\"MEMBER\",\"LISTEN\",\"LIQUID\",\"MEMORY\",\"CHOOSE\",\"MINING\",\"LADIES\",\"MODERN\",\"MOBILE\",\"MIRROR\",\"MINUTE\",\"MEDIUM\",\"SPRING\",\"LUXURY\",\"MONKEY\",\"LOSING\",\"MIDDLE\",\"METHOD\",\"MOTHER\",\"LIVING\",\"WINTER\",\"STRONG\",\"COOKIE\",\"TURKEY\",\"ACTIVE\",\"CENTER\",\"DEFEAT\",\"BETTER\",\"NUMBER\",\"LITTLE\",\"FALLEN\",\"INSIDE\",\"ENGINE\",\"BOTTLE\",\"HEALTH\",\"SUMMER\",\"DONKEY\",\"ARTIST\",\"BUTTON\",\"COSTLY\",\"DRIVER\",\"COUPLE\",\"COUNTY\",\"THINGS\",\"FLOWER\",\"HAPPEN\",\"INCOME\",\"JUNIOR\",\"FAILED\",\"FINISH\",\"FORGET\",\"GLOBAL\",\"FORMAL\",\"FRIEND\",\"FOURTH\",\"FORMAT\",\"FORCED\",\"SAVING\",\"SAMPLE\",\"TARGET\",\"FOLLOW\",\"HEADED\",\"PARENT\",\"RAISED\",\"SAFETY\",\"PALACE\",\"TAKING\",\"PACKED\",\"RANDOM\",\"SALARY\",\"TALENT\",\"MOMENT\",\"FLIGHT\",\"ICEBOX\",\"ICEMAN\",\"FOREST\",\"FLYING\",\"FIGURE\",\"INJURY\",\"EASTER\",\"FINGER\",\"KILLED\",\"LABOUR\",\"NARROW\",\"OBJECT\",\"PRETTY\",\"DIRECT\",\"ARRIVE\",\"ESCAPE\",\"DOCTOR\",\"DOUBLE\",\"ISLAND\",\"CHURCH\",\"LAUNCH\",\"MANNER\",\"LAWYER\",\"MANUAL\",\"LEADER\",\"MARGIN\",\"NEARLY\",\"OPTION\",\"NEARBY\",\"ONLINE\",\"NATURE\",\"BRIDGE\",\"OFFICE\",\"TRAVEL\",\"TICKET\",\"BEFORE\",\"WAFFLE\",\"POLICE\",\"POCKET\",\"GARDEN\",\"SELECT\",\"ALWAYS\",\"PLEASE\",\"DINNER\",\"ROCKET\",\"LATEST\",\"NATION\",\"GOLDEN\",\"RABBIT\",\"KITTEN\",\"COMING\",\"SPIDER\",\"CRAYON\",\"ANSWER\",\"MAKING\",\"FARMER\",\"ALMOST\",\"STICKY\",\"ZIPPER\",\"FREELY\",\"DAMAGE\",\"EASILY\",\"ACCEPT\",\"WINNER\",\"CARBON\",\"DANGER\",\"EATING\",\"ACCESS\",\"BATTLE\",\"CAREER\",\"DEALER\",\"EDITOR\",\"BEAUTY\",\"ACTING\",\"CAUGHT\",\"EIGHTH\",\"ACTUAL\",\"BEHALF\",\"DEFEND\",\"ELEVEN\",\"CHANCE\",\"CHARGE\"]";

    /**
     * Used only to reach homeActivity, which serves as both the Intent context and the caller of
     * startActivity.
     */
    public final LevelSixClickListener clickListener;

    public LevelSixStartRunnable(LevelSixClickListener levelSixClickListener) {
        this.clickListener = levelSixClickListener;
    }

    @Override
    public void run() {
        // A failed launch is logged and swallowed rather than thrown from a posted callback, so
        // the app keeps running and the tap just does nothing.
        try {
            Intent intent = new Intent(clickListener.homeActivity, TextFindActivity.class);
            // The words are passed as one string, for example ["PURPLE","ORANGE",...], left for
            // TextFindActivity to parse, while "level" tells it this is the six-letter set.
            intent.putExtra("levelData", LEVEL_DATA);
            intent.putExtra("level", "six");
            // Sent with the same value, true, by all three level runnables.
            intent.putExtra("secondmainactivity", true);
            clickListener.homeActivity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
