/*
 * Folder names, file-name parts and remote locations for the optimizer's local files, shared by
 * interface inheritance: DataLocator implements this interface and joins these names with
 * File.separator, starting from the app data path and the optimizer folder, into nested folder
 * paths and then into file paths. Because each path is built from its parent chain, a folder name
 * here only has to be unique among its siblings. The remote constants use the same folder layout
 * as the local ones.
 */
package data;

public interface FileConstants {

    /* folder names */

    public static final String FILE_FOLDER_OPTIMIZER = "wor_optimizer";

    /**
     * These three sit directly under FILE_FOLDER_OPTIMIZER, so pathToImageFolder() yields the app
     * data path followed by wor_optimizer and image.
     */
    public static final String FILE_FOLDER_IMAGE = "image";
    public static final String FILE_FOLDER_PROGRAM = "program";
    public static final String FILE_FOLDER_SETTING = "setting";

    public static final String FILE_FOLDER_ICONS_FACTIONS = "factions";
    public static final String FILE_FOLDER_ICONS_HEROES = "heroes";
    public static final String FILE_FOLDER_ICONS_GEAR_SETS = "gear_sets";
    public static final String FILE_FOLDER_ICONS_GEAR_TYPES = "gear_types";
    public static final String FILE_FOLDER_ICONS_CLASSES = "classes";
    public static final String FILE_FOLDER_ICONS_RARITIES = "hero_rarities";

    public static final String FILE_FOLDER_IMAGE_GEAR = "gear";
    public static final String FILE_FOLDER_IMAGE_HERO = "hero";

    /**
     * Both are joined under FILE_FOLDER_IMAGE_GEAR, giving for example wor_optimizer, image, gear,
     * type.
     */
    public static final String FILE_FOLDER_IMAGE_GEAR_TYPE = "type";
    public static final String FILE_FOLDER_IMAGE_GEAR_SET = "set";
    public static final String FILE_FOLDER_IMAGE_GEAR_SET_LEFT = "left";
    /**
     * The name "set" appears three times and "piece" twice; the folders stay distinct only because
     * DataLocator prefixes each with its parent chain, such as gear/set/left/set versus
     * gear/set/right/set, so renaming a parent can make two paths collide.
     */
    public static final String FILE_FOLDER_IMAGE_GEAR_SET_LEFT_SET = "set";
    public static final String FILE_FOLDER_IMAGE_GEAR_SET_LEFT_PIECE = "piece";
    public static final String FILE_FOLDER_IMAGE_GEAR_SET_RIGHT = "right";
    public static final String FILE_FOLDER_IMAGE_GEAR_SET_RIGHT_SET = "set";
    public static final String FILE_FOLDER_IMAGE_GEAR_SET_RIGHT_PIECE = "piece";

    /**
     * Joined under FILE_FOLDER_IMAGE_HERO, for example image/hero/portrait.
     */
    public static final String FILE_FOLDER_IMAGE_HERO_CLASS = "class";
    public static final String FILE_FOLDER_IMAGE_HERO_FACTION = "faction";
    public static final String FILE_FOLDER_IMAGE_HERO_PORTRAIT = "portrait";
    public static final String FILE_FOLDER_IMAGE_HERO_RARITY = "rarity";

    /**
     * "hero" and "piece" also appear under the image tree; data/hero and image/hero differ only
     * through their parent folder.
     */
    public static final String FILE_FOLDER_DATA = "data";
    public static final String FILE_FOLDER_DATA_HERO = "hero";
    public static final String FILE_FOLDER_DATA_GEAR_PIECE = "piece";

    /* folder and file names */

    public static final String FILE_TXT_SETTING_LOCKED = "locked.txt"; // file name of the locked setting

    /**
     * Each prefix and postfix surround an int file index written in decimal: pathToDataHeroFile(3)
     * ends in data/hero/hero_3.txt and pathToDataGearPieceFile(3) in data/piece/gear_3.txt.
     */
    public static final String FILE_DATA_HERO_PREFIX = "hero_";
    public static final String FILE_DATA_HERO_POSTFIX = ".txt";
    public static final String FILE_DATA_GEAR_PIECE_PREFIX = "gear_";
    public static final String FILE_DATA_GEAR_PIECE_POSTFIX = ".txt";

    /* icon file names */

    public static final String FILE_ICON_OPTIMIZER = "optimizer.png"; // file name of the optimizer icon
    public static final String FILE_ICON_LOCK_LOCKED = "lock_locked.png"; // file name of the locked lock icon

    public static final String FILE_ICON_TAB_PREFIX = "tab_"; // prefix for file name: tab_x

    /**
     * The icon-name methods append the int and ".png" to these prefixes: faction 2 becomes
     * faction_2.png; the StringBuilder capacity of prefix length plus 10 digits plus 4 is only a
     * starting size, so a longer value such as a negative int just grows the builder.
     */
    public static final String FILE_ICON_FACTION_PREFIX = "faction_"; // prefix for file name: faction_x.png
    public static final String FILE_ICON_CLASS_PREFIX = "class_"; // prefix for file name: class_x.png
    public static final String FILE_ICON_RARITY_PREFIX = "rarity_"; // prefix for file name: rarity_x.png

    /**
     * pathToImageGearTypeFile(4) ends in image/gear/type/type_4.png.
     */
    public static final String FILE_IMAGE_GEAR_TYPE_PREFIX = "type_";
    public static final String FILE_IMAGE_GEAR_TYPE_POSTFIX = ".png";

    /**
     * These fit setIconName, which appends the set number and ".png": weapon_ with set 5 gives
     * weapon_5.png.
     */
    public static final String FILE_ICON_WEAPON_PREFIX = "weapon_"; // prefix for file name: weapon_x
    public static final String FILE_ICON_BREAST_PREFIX = "breast_"; // prefix for file name: breast_x
    public static final String FILE_ICON_RING_PREFIX = "ring_"; // prefix for file name: ring_x
    public static final String FILE_ICON_AMULET_PREFIX = "amulet_"; // prefix for file name: amulet_x
    public static final String FILE_ICON_BANGLE_PREFIX = "bangle_"; // prefix for file name: bangle_x

    /**
     * Fixed names with no number appended.
     */
    public static final String FILE_ICON_GEAR_TYPE_WEAPON = "weapon.png";
    public static final String FILE_ICON_GEAR_TYPE_BREAST = "breast.png";
    public static final String FILE_ICON_GEAR_TYPE_BANGLE = "bangle.png";
    public static final String FILE_ICON_GEAR_TYPE_AMULET = "amulet.png";
    public static final String FILE_ICON_GEAR_TYPE_RING   = "ring.png";

    /* program file names */

    public static final String FILE_PROGRAM_OPTIMIZER = "optimizer.jar"; // file name of the optimizer jar file
    /**
     * pathToProgramFile resolves a bare file name like this one into the program folder.
     */
    public static final String FILE_PROGRAM_LAUNCHER = "launcher.jar"; // file name of the launcher jar file

    /* urls to remote files */

    public static final String FILE_URL_INFO = "https://files.example/main/program/data_info.txt";
    /**
     * Remote text files located next to the remote program folder.
     */
    public static final String FILE_URL_LIST = "https://files.example/main/program/file_list.txt";

    /* urls to remote folders */

    public static final String URL_DATA_HERO = "https://files.example/main/program/data/hero";

    /**
     * Each remote folder path ends with the same folder chain that DataLocator builds locally,
     * such as image/gear/set/left/set.
     */
    public static final String URL_IMAGE_GEAR_TYPE = "https://files.example/main/program/image/gear/type";
    public static final String URL_IMAGE_GEAR_SET_LEFT_SET = "https://files.example/main/program/image/gear/set/left/set";
    public static final String URL_IMAGE_GEAR_SET_LEFT_PIECE = "https://files.example/main/program/image/gear/set/left/piece";
    public static final String URL_IMAGE_GEAR_SET_RIGHT_SET = "https://files.example/main/program/image/gear/set/right/set";
    public static final String URL_IMAGE_GEAR_SET_RIGHT_PIECE = "https://files.example/main/program/image/gear/set/right/piece";

    public static final String URL_IMAGE_HERO_CLASS = "https://files.example/main/program/image/hero/class";
    public static final String URL_IMAGE_HERO_FACTION = "https://files.example/main/program/image/hero/faction";
    public static final String URL_IMAGE_HERO_PORTRAIT = "https://files.example/main/program/image/hero/portrait";
    public static final String URL_IMAGE_HERO_RARITY = "https://files.example/main/program/image/hero/rarity";

    /**
     * Both constants hold the same remote folder.
     */
    public static final String URL_PROGRAM_OPTIMIZER = "https://files.example/main/program";
    public static final String URL_PROGRAM_LAUNCHER  = "https://files.example/main/program";

}
