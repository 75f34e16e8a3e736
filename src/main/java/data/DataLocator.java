package data;

import dialog.popup.MessagePopup;

import java.io.File;

/**
 * Builds every local path under appDataPath by joining names from FileConstants with
 * File.separator. Each method extends its parent method's result, so renaming one folder constant
 * moves every path beneath it.
 */
public final class DataLocator implements FileConstants {

    /**
     * Must be set by initializeAppDataPath before any path method runs. While it is null, string
     * concatenation puts the literal text "null" at the front of every path.
     */
    public static String appDataPath; // path to the local data folder

    /* path to the windows local data folder wor_optimizer */
    public static final String pathToOptimizerFolder() {
        return appDataPath + File.separator + FILE_FOLDER_OPTIMIZER;
    }

    /* path to the windows local data folder wor_optimizer/data */
    public static final String pathToDataFolder() {
        return pathToOptimizerFolder() + File.separator + FILE_FOLDER_DATA;
    }

    /* path to the windows local data folder wor_optimizer/image */
    public static final String pathToImageFolder() {
        return pathToOptimizerFolder() + File.separator + FILE_FOLDER_IMAGE;
    }

    /* path to the windows local data folder wor_optimizer/program */
    public static final String pathToProgramFolder() {
        return pathToOptimizerFolder() + File.separator + FILE_FOLDER_PROGRAM;
    }

    /* path to the windows local data folder wor_optimizer/setting */
    public static final String pathToSettingFolder() {
        return pathToOptimizerFolder() + File.separator + FILE_FOLDER_SETTING;
    }

    /* path to the windows local data folder wor_optimizer/data/hero */
    public static final String pathToDataHeroFolder() {
        return pathToDataFolder() + File.separator + FILE_FOLDER_DATA_HERO;
    }

    /* path to the windows local data folder wor_optimizer/data/piece */
    public static final String pathToDataGearPieceFolder() {
        return pathToDataFolder() + File.separator + FILE_FOLDER_DATA_GEAR_PIECE;
    }

    /* path to the windows local data folder wor_optimizer/image/gear */
    public static final String pathToImageGearFolder() {
        return pathToImageFolder() + File.separator + FILE_FOLDER_IMAGE_GEAR;
    }

    /* path to the windows local data folder wor_optimizer/image/hero */
    public static final String pathToImageHeroFolder() {
        return pathToImageFolder() + File.separator + FILE_FOLDER_IMAGE_HERO;
    }

    /* path to the windows local data folder wor_optimizer/image/gear/type */
    public static final String pathToImageGearTypeFolder() {
        return pathToImageGearFolder() + File.separator + FILE_FOLDER_IMAGE_GEAR_TYPE;
    }

    /* path to the windows local data folder wor_optimizer/image/gear/set */
    public static final String pathToImageGearSetFolder() {
        return pathToImageGearFolder() + File.separator + FILE_FOLDER_IMAGE_GEAR_SET;
    }

    /* path to the windows local data folder wor_optimizer/image/gear/set/left */
    public static final String pathToImageGearSetLeftFolder() {
        return pathToImageGearSetFolder() + File.separator + FILE_FOLDER_IMAGE_GEAR_SET_LEFT;
    }

    /* path to the windows local data folder wor_optimizer/image/gear/set/left/set */
    public static final String pathToImageGearSetLeftSetFolder() {
        return pathToImageGearSetLeftFolder() + File.separator + FILE_FOLDER_IMAGE_GEAR_SET_LEFT_SET;
    }

    /* path to the windows local data folder wor_optimizer/image/gear/set/left/piece */
    public static final String pathToImageGearSetLeftPieceFolder() {
        return pathToImageGearSetLeftFolder() + File.separator + FILE_FOLDER_IMAGE_GEAR_SET_LEFT_PIECE;
    }

    /* path to the windows local data folder wor_optimizer/image/gear/set/right */
    public static final String pathToImageGearSetRightFolder() {
        return pathToImageGearSetFolder() + File.separator + FILE_FOLDER_IMAGE_GEAR_SET_RIGHT;
    }

    /* path to the windows local data folder wor_optimizer/image/gear/set/right/set */
    public static final String pathToImageGearSetRightSetFolder() {
        return pathToImageGearSetRightFolder() + File.separator + FILE_FOLDER_IMAGE_GEAR_SET_RIGHT_SET;
    }

    /* path to the windows local data folder wor_optimizer/image/gear/set/right/piece */
    public static final String pathToImageGearSetRightPieceFolder() {
        return pathToImageGearSetRightFolder() + File.separator + FILE_FOLDER_IMAGE_GEAR_SET_RIGHT_PIECE;
    }

    /* path to the windows local data folder wor_optimizer/image/hero/class */
    public static final String pathToImageHeroClassFolder() {
        return pathToImageHeroFolder() + File.separator + FILE_FOLDER_IMAGE_HERO_CLASS;
    }

    /* path to the windows local data folder wor_optimizer/image/hero/faction */
    public static final String pathToImageHeroFactionFolder() {
        return pathToImageHeroFolder() + File.separator + FILE_FOLDER_IMAGE_HERO_FACTION;
    }

    /* path to the windows local data folder wor_optimizer/image/hero/portrait */
    public static final String pathToImageHeroPortraitFolder() {
        return pathToImageHeroFolder() + File.separator + FILE_FOLDER_IMAGE_HERO_PORTRAIT;
    }

    /* path to the windows local data folder wor_optimizer/image/hero/rarity */
    public static final String pathToImageHeroRarityFolder() {
        return pathToImageHeroFolder() + File.separator + FILE_FOLDER_IMAGE_HERO_RARITY;
    }

    /* path to the windows local data file image/gear/type/type_x.png for gear type x */
    public static final String pathToImageGearTypeFile(int type) {
        return pathToImageGearTypeFolder() + File.separator + FILE_IMAGE_GEAR_TYPE_PREFIX + type + FILE_IMAGE_GEAR_TYPE_POSTFIX;
    }

    /* path to the windows local data file data/hero/hero_x.txt for hero in file index x */
    public static final String pathToDataHeroFile(int fileIndex) {
        return pathToDataHeroFolder() + File.separator + FILE_DATA_HERO_PREFIX + fileIndex + FILE_DATA_HERO_POSTFIX;
    }

    /* path to the windows local data file data/piece/gear_x.txt for gear piece in file index x */
    public static final String pathToDataGearPieceFile(int fileIndex) {
        return pathToDataGearPieceFolder() + File.separator + FILE_DATA_GEAR_PIECE_PREFIX + fileIndex + FILE_DATA_GEAR_PIECE_POSTFIX;
    }

    /* path to the windows local data file program/fileName in wor_optimizer */
    public static final String pathToProgramFile(String fileName) {
        return pathToProgramFolder() + File.separator + fileName;
    }

    /* path to the windows local data file fileName directly in wor_optimizer */
    public static final String pathToSettingFile(String fileName) {
        return pathToOptimizerFolder() + File.separator + fileName;
    }

    /* name of the faction x image file: faction_x.png */
    public static final String factionIconName(int faction) {
        // The capacity reserves ten characters for the number and four for ".png". A longer
        // number, such as a negative ten-digit int, only makes the builder grow.
        StringBuilder logoName = new StringBuilder(FILE_ICON_FACTION_PREFIX.length() + 10 + 4);
        // Faction 3 gives "faction_3.png".
        logoName.append(FILE_ICON_FACTION_PREFIX).append(faction).append(".png");
        return logoName.toString();
    }

    /* name of the class x image file: class_x.png */
    public static final String classIconName(int clazz) {
        StringBuilder logoName = new StringBuilder(FILE_ICON_CLASS_PREFIX.length() + 10 + 4);
        logoName.append(FILE_ICON_CLASS_PREFIX).append(clazz).append(".png");
        return logoName.toString();
    }

    /* name of the rarity x image file: rarity_x.png */
    public static final String rarityIconName(int rarity) {
        StringBuilder logoName = new StringBuilder(FILE_ICON_RARITY_PREFIX.length() + 10 + 4);
        logoName.append(FILE_ICON_RARITY_PREFIX).append(rarity).append(".png");
        return logoName.toString();
    }

    /* name of the set x image file: <prefix>x.png */
    public static final String setIconName(String piecePrefix, int set) {
        StringBuilder logoName = new StringBuilder(piecePrefix.length() + 10 + 4);
        logoName.append(piecePrefix).append(set).append(".png");
        return logoName.toString();
    }

    /* initialize the app data path, return true if successful, else false */
    public static final boolean initializeAppDataPath() {
        try {
            // LOCALAPPDATA is the Windows per-user local application data folder. System.getenv
            // returns null when the variable is not set.
            appDataPath = System.getenv("LOCALAPPDATA");
        } catch (Exception ex) {
            String title = "Error initializing the program path.";
            String text = "Cannot start the optimizer.";
            new MessagePopup(title, text);
            return false;
        }
        return true;
    }

}
