/*
 * Starts the four-letter word game: run builds an Intent for TextFindActivity with this level's
 * word list, the level name "four" and a true flag, then starts it from the home activity held by
 * the posting click listener. One instance is created and run per tap on the four-letter card, 50
 * ms after that tap.
 */
package com.rentavik.wordle.cards.activities;

import android.content.Intent;

public final class LevelFourStartRunnable implements Runnable {
    /**
     * The level's word list, a JSON array string; the level picker fragment opens the same list.
     */
    public static final String LEVEL_DATA = "[\"BAKE\",\"WORD\",\"LIST\",\"NINE\",\"GOOD\",\"BEST\",\"CUTE\",\"ZERO\",\"HUGE\",\"TREE\",\"RACE\",\"RICE\",\"KEEP\",\"LACE\",\"BEAM\",\"MARS\",\"TIDE\",\"RIDE\",\"HIDE\",\"EXIT\",\"HOPE\",\"COLD\",\"FROM\",\"NEED\",\"STAY\",\"ALSO\",\"ABLE\",\"AWAY\",\"BABY\",\"BACK\",\"BANK\",\"BEEN\",\"BALL\",\"BASE\",\"BUSY\",\"BEND\",\"BELL\",\"BIRD\",\"COME\",\"CAME\",\"CALM\",\"CARD\",\"COAT\",\"CITY\",\"CHAT\",\"CASH\",\"CROW\",\"COOK\",\"COOL\",\"DARK\",\"EACH\",\"EVIL\",\"EVEN\",\"EVER\",\"FACE\",\"FACT\",\"FOUR\",\"FIVE\",\"FAIR\",\"FEEL\",\"FELL\",\"FIRE\",\"FINE\",\"FISH\",\"GAME\",\"GONE\",\"GOLD\",\"GIRL\",\"HAVE\",\"HAIR\",\"HERE\",\"HEAR\",\"IRON\",\"JUMP\",\"KICK\",\"KILL\",\"LIFE\",\"LIKE\",\"LOVE\",\"MAIN\",\"MOVE\",\"MEET\",\"MORE\",\"NOSE\",\"NEAR\",\"OPEN\",\"ONLY\",\"PUSH\",\"PULL\",\"SELL\",\"SALE\",\"SOLD\",\"AREA\",\"ARMY\",\"BAND\",\"BILL\",\"HEAD\",\"HALF\",\"HAND\",\"HALL\",\"HELP\",\"HOME\",\"BEAR\",\"BEAT\",\"BLOW\",\"BURN\",\"CALL\",\"CAKE\",\"CARE\",\"MANY\",\"MINE\",\"MUCH\",\"BLUE\",\"DOWN\",\"PLUS\",\"SAVE\",\"FEET\",\"CLIP\",\"BOOK\",\"NECK\",\"BELT\",\"KITE\",\"STAR\",\"FROG\",\"LEAF\",\"DUCK\",\"SPOT\",\"FREE\",\"SLIP\",\"SHOP\",\"SHIP\",\"GOAT\",\"GATE\",\"FREE\",\"CLAP\",\"STOP\",\"STEP\",\"AUNT\",\"ROPE\",\"GIVE\",\"GROW\",\"FAST\",\"FALL\",\"WEST\",\"EAST\",\"EASY\",\"DEEP\",\"DESK\",\"DOOR\",\"NAIL\",\"DRAW\",\"SKIN\",\"SOFT\",\"BIKE\",\"ROAD\",\"ROSE\",\"RAIN\",\"PINK\",\"POOR\",\"PAGE\",\"NEWS\",\"MEAT\",\"MOON\",\"MILK\",\"LAKE\",\"LAMP\",\"BULB\",\"SHOE\",\"LAST\",\"SAND\",\"BARK\",\"CAMP\",\"BULL\",\"BEEF\",\"BEET\",\"GREY\",\"KIND\",\"WALL\",\"WELL\",\"BOAT\",\"DRUM\",\"LAND\",\"FARM\",\"PARK\",\"DAMP\",\"CART\",\"MARK\",\"WARM\",\"FORK\",\"LOCK\",\"DOVE\",\"CORN\",\"LONG\",\"COIN\",\"HORN\",\"BODY\",\"PUMP\",\"TURN\",\"WEAK\",\"WORK\"]";

    /**
     * Kept only so run can reach homeActivity for the Intent context and startActivity.
     */
    public final LevelFourClickListener clickListener;

    public LevelFourStartRunnable(LevelFourClickListener levelFourClickListener) {
        this.clickListener = levelFourClickListener;
    }

    @Override
    public void run() {
        // Exceptions are logged and dropped; since this runs as a posted callback, letting one
        // escape would crash the UI thread.
        try {
            Intent intent = new Intent(clickListener.homeActivity, TextFindActivity.class);
            // The list travels as its JSON text, for example ["BAKE","WORD",...], and the
            // receiving activity has to parse it.
            intent.putExtra("levelData", LEVEL_DATA);
            intent.putExtra("level", "four");
            intent.putExtra("secondmainactivity", true);
            clickListener.homeActivity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
