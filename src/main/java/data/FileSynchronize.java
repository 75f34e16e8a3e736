/*
 * Keeps eleven local folders in step with an online file list. downloadFileList reads a text
 * listing, parses it with ReaderTxt and fills one file-name-to-MD5 map per file type.
 * synchronizeFiles then walks each map: it downloads files that are missing locally or whose MD5
 * differs, and deletes local files the list does not name. Per-type settings live in parallel
 * arrays indexed the same way as fileMaps, and progress and error popups go through the shared
 * LauncherData.mainframe. downloadFileList must run before synchronizeFiles, since the maps start
 * empty and an empty map is treated as nothing to sync.
 */
package data;

import dialog.popup.MessagePopup;

import exceptions.EmptyException;

import fileHandling.text.Node;
import fileHandling.text.ReaderTxt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.SwingUtilities;

import utility.ArrayUtils;
import utility.CryptUtils;
import utility.TextUtils;

public final class FileSynchronize implements FileConstants {
	
	//----------------------------------------------------------------------
	//		CONSTANTS
	//----------------------------------------------------------------------
	
	private static final int FILE_TYPE_AMOUNT = 11;
	
	
	/**
	 * Only the initial capacity of the list of lines read from the file list; a longer listing
	 * still grows the list as needed.
	 */
	private static final int FILE_LINES = 2278;
	
	
	/**
	 * Tag names expected inside each file type node: every child must be a file node, and every
	 * file node may hold only name and md5 children, both of them required.
	 */
	private static final String FILES_FILE = "file";
	private static final String FILES_FILE_NAME = "name";
	private static final String FILES_FILE_MD5 = "md5";
	
	
	private static final String FILES_DATA_HERO = "data_hero";
	
	private static final String FILES_IMAGE_GEAR_TYPE = "image_gear_type";
	private static final String FILES_IMAGE_GEAR_SET_LEFT_SET = "image_gear_set_left_set";
	private static final String FILES_IMAGE_GEAR_SET_LEFT_PIECE = "image_gear_set_left_piece";
	private static final String FILES_IMAGE_GEAR_SET_RIGHT_SET = "image_gear_set_right_set";
	private static final String FILES_IMAGE_GEAR_SET_RIGHT_PIECE = "image_gear_set_right_piece";
	private static final String FILES_IMAGE_HERO_CLASS = "image_hero_class";
	private static final String FILES_IMAGE_HERO_FACTION = "image_hero_faction";
	private static final String FILES_IMAGE_HERO_PORTRAIT = "image_hero_portrait";
	private static final String FILES_IMAGE_HERO_RARITY = "image_hero_rarity";
	
	private static final String FILES_PROGRAM_OPTIMIZER = "program_optimizer";
	
	
	/**
	 * Top-level node names in the file list; index i here matches index i in fileMaps, FILE_URLS,
	 * LOCAL_FOLDERS, FILE_DESCRIPTIONS, PERCENTAGES and PERCENTAGE_DESCRIPTIONS, and
	 * FILE_TYPE_AMOUNT must equal each array's length.
	 */
	private static final String[] FILES = new String[] {
		FILES_DATA_HERO,
		
		FILES_IMAGE_GEAR_TYPE,
		FILES_IMAGE_GEAR_SET_LEFT_SET,
		FILES_IMAGE_GEAR_SET_LEFT_PIECE,
		FILES_IMAGE_GEAR_SET_RIGHT_SET,
		FILES_IMAGE_GEAR_SET_RIGHT_PIECE,
		FILES_IMAGE_HERO_CLASS,
		FILES_IMAGE_HERO_FACTION,
		FILES_IMAGE_HERO_PORTRAIT,
		FILES_IMAGE_HERO_RARITY,
		
		FILES_PROGRAM_OPTIMIZER
	};
	
	
	
	//----------------------------------------------------------------------
	//		GLOBAL VARIABLES
	//----------------------------------------------------------------------
	
	private static HashMap<String, String> dataHero 		= new HashMap<String, String>();
	
	private static HashMap<String, String> imageGearType 			= new HashMap<String, String>();
	private static HashMap<String, String> imageGearSetLeftSet 		= new HashMap<String, String>();
	private static HashMap<String, String> imageGearSetLeftPiece 	= new HashMap<String, String>();
	private static HashMap<String, String> imageGearSetRightSet 	= new HashMap<String, String>();
	private static HashMap<String, String> imageGearSetRightPiece 	= new HashMap<String, String>();
	private static HashMap<String, String> imageHeroClass 			= new HashMap<String, String>();
	private static HashMap<String, String> imageHeroFaction 		= new HashMap<String, String>();
	private static HashMap<String, String> imageHeroPortrait 		= new HashMap<String, String>();
	private static HashMap<String, String> imageHeroRarity 			= new HashMap<String, String>();
	
	private static HashMap<String, String> programOptimizer = new HashMap<String, String>();
	
	
	/**
	 * Static fields initialize in textual order, so the maps above must be declared before this
	 * list or it would hold nulls; clearDataMaps empties through this list, so the named fields
	 * and these entries stay the same instances.
	 */
	private static ArrayList<HashMap<String, String>> fileMaps = new ArrayList<HashMap<String, String>>(List.of(
		dataHero,
		
		imageGearType,
		imageGearSetLeftSet,
		imageGearSetLeftPiece,
		imageGearSetRightSet,
		imageGearSetRightPiece,
		imageHeroClass,
		imageHeroFaction,
		imageHeroPortrait,
		imageHeroRarity,
		
		programOptimizer
	));
	
	
	
	//----------------------------------------------------------------------
	//		CONSTANTS
	//----------------------------------------------------------------------
	
	private static final String[] FILE_URLS = new String[] {
		"https://updates.example/program/data/hero",
		
		"https://updates.example/program/image/gear/type",
		"https://updates.example/program/image/gear/set/left/set",
		"https://updates.example/program/image/gear/set/left/piece",
		"https://updates.example/program/image/gear/set/right/set",
		"https://updates.example/program/image/gear/set/right/piece",
		"https://updates.example/program/image/hero/class",
		"https://updates.example/program/image/hero/faction",
		"https://updates.example/program/image/hero/portrait",
		"https://updates.example/program/image/hero/rarity",
		
		"https://updates.example/program"
	};
	
	
	/**
	 * Evaluated once when the class initializes, so the folder paths are fixed from then on.
	 */
	private static final String[] LOCAL_FOLDERS = new String[] {
		DataLocator.pathToDataHeroFolder(),
		
		DataLocator.pathToImageGearTypeFolder(),
		DataLocator.pathToImageGearSetLeftSetFolder(),
		DataLocator.pathToImageGearSetLeftPieceFolder(),
		DataLocator.pathToImageGearSetRightSetFolder(),
		DataLocator.pathToImageGearSetRightPieceFolder(),
		DataLocator.pathToImageHeroClassFolder(),
		DataLocator.pathToImageHeroFactionFolder(),
		DataLocator.pathToImageHeroPortraitFolder(),
		DataLocator.pathToImageHeroRarityFolder(),
		
		DataLocator.pathToProgramFolder()
	};
	
	
	/**
	 * Inserted into the error popup as "Error updating <description>.".
	 */
	private static final String[] FILE_DESCRIPTIONS = new String[] {
		"hero data",
		
		"gear type images",
		"gear set images - left",
		"gear piece images - left",
		"gear set images - right",
		"gear piece images - right",
		"class images",
		"faction images",
		"hero portraits",
		"hero rarities",
		
		"the optimizer program"
	};
	
	
	/**
	 * Progress share per file type; these sum to 98 and downloadFileList adds the other 2, so a
	 * full run adds 100 whichever path each type takes.
	 */
	private static final int[] PERCENTAGES = new int[] {
		10,
		
		2,
		10,
		10,
		10,
		15,
		2,
		2,
		20,
		2,
		
		15
	};
	
	
	/**
	 * Shown as progress text after a "Checking File - " prefix and followed by a (current/size)
	 * counter.
	 */
	private static final String[] PERCENTAGE_DESCRIPTIONS = new String[] {
		"Data: Hero attributes",
		
		"Image: Gear type",
		"Image: Gear set - left",
		"Image: Gear piece - left",
		"Image: Gear set - right",
		"Image: Gear piece - right",
		"Image: Class",
		"Image: Faction",
		"Image: Hero portrait",
		"Image: Hero rarity",
		
		"Program: Optimizer"
	};
	
	
	
	//----------------------------------------------------------------------
	//		FILE LIST
	//----------------------------------------------------------------------
	
	public static final void downloadFileList() {
		// LauncherData.mainframe must be assigned before this call, since it is used here outside
		// the try and an exception would escape the method.
		LauncherData.mainframe.updateProgress("Processing file list");
		
		// The whole listing is read first, with spaces stripped from every line, and only then
		// parsed; any failure from here on, including an unknown tag, lands in the catch below.
		try (
			BufferedReader reader = new BufferedReader(
			new InputStreamReader(new URI("https://updates.example/program/file_list.txt").toURL().openStream()))
		) {
			String line;
			ArrayList<String> content = new ArrayList<String>(FILE_LINES);
			while((line = reader.readLine()) != null) {
				line = TextUtils.removeSpaces(line);
				content.add(line);
			}
			
			int i;
			String name;
			ArrayList<Node> nodes = new ReaderTxt(null).parseElements(content.toArray(new String[content.size()]));
			nodeLoop:
			for(i = nodes.size() - 1; i >= 0; i--) {
				Node node = nodes.get(i);
				name = node.getName();
				for(int j = 0; j < FILE_TYPE_AMOUNT; j++) {
					if(FILES[j].equals(name)) {
						parseFileListData(node.getSubnodes(), fileMaps.get(j));
						continue nodeLoop;
					}
				}
				// unknown file type in the list
				throw new EmptyException();
				
			}
			LauncherData.mainframe.addProgress(2);
			
		}
		
		catch (Exception e) {
			String text1 = "Error downloading the file list.";
			String text2 = "Cannot update optimizer files.";
			
			try {
				// invokeAndWait runs the popup on the event dispatch thread and blocks until the
				// MessagePopup constructor returns, so this method must not run on that thread; if
				// the popup cannot be shown, the process exits.
				SwingUtilities.invokeAndWait(() -> new MessagePopup(LauncherData.mainframe, text1, text2));
			} catch(Exception exception) {
				System.exit(0);
			}
			
			// Discards whatever was parsed before the failure, so every map is empty and
			// synchronize then skips each type, leaving local files untouched and returning true.
			clearDataMaps();
			LauncherData.mainframe.addProgress(2);
		}
		
	}
	
	
	/**
	 * Fills map with file name to MD5 for one file type. Walking backwards means the entry listed
	 * first wins: if two file nodes both name a, the first one is put last and its md5 stays, and
	 * likewise the first name or md5 child within a node wins.
	 */
	private static final void parseFileListData(ArrayList<Node> dataNodes, HashMap<String, String> map) throws Exception {
		for(int i = dataNodes.size() - 1; i >= 0; i--) {
			Node dataNode = dataNodes.get(i);
			if(!FILES_FILE.equals(dataNode.getName()))
				throw new EmptyException();
			
			String fileName = null;
			String fileMD5 = null;
			
			ArrayList<Node> fileProperties = dataNode.getSubnodes();
			for(int propertyIndex = fileProperties.size() - 1; propertyIndex >= 0; propertyIndex--) {
				Node node = fileProperties.get(propertyIndex);
				
				switch(node.getName()) {
					case FILES_FILE_NAME -> {
						fileName = node.getValue();
					}
					case FILES_FILE_MD5 -> {
						fileMD5 = node.getValue();
					}
					default -> throw new EmptyException();
				}
			}
			
			// A file node lacking either property aborts the parse of the whole list.
			if(fileName == null || fileMD5 == null)
				throw new EmptyException();
			else
				map.put(fileName, fileMD5);
		}
	}
	
	
	
	private static final void clearDataMaps() {
		for(int i = 0; i < FILE_TYPE_AMOUNT; i++)
			fileMaps.get(i).clear();
	}
	
	
	
	//----------------------------------------------------------------------
	//		SYNCHRONIZE FILES
	//----------------------------------------------------------------------
	
	public static final boolean synchronizeFiles() {
		// Every type is tried even after an earlier one fails, so later folders still sync; the
		// result is true only when all of them succeeded.
		boolean[] success = new boolean[FILE_TYPE_AMOUNT];
		
		for(int i = 0; i < FILE_TYPE_AMOUNT; i++)
			success[i] = synchronize(fileMaps.get(i), FILE_URLS[i], LOCAL_FOLDERS[i], FILE_DESCRIPTIONS[i], PERCENTAGES[i], "Checking File - " + PERCENTAGE_DESCRIPTIONS[i]);
		
		return ArrayUtils.allTrue(success);
	}
	
	
	/**
	 * Brings one local folder in line with onlineFileMap and adds exactly its progress share;
	 * returns false after the first failed download, once an error popup has been shown.
	 */
	private static final boolean synchronize(HashMap<String, String> onlineFileMap, String onlineLocation, String localLocation, String failMessage, int percentage, String percentageDescription) {
		if(onlineFileMap.isEmpty()) {
			LauncherData.mainframe.addProgress(percentage);
			return true;
		}
		
		// Fractional progress accumulates in totalProgress and only whole-number growth is
		// reported: with percentage 10 and 4 files, progressPerFile is 2.5 and the steps add 2, 3,
		// 2, 3.
		float progressPerFile = (float) percentage / onlineFileMap.size();
		float totalProgress = 0;
		int lastIntegerProgress = 0;
		int size = onlineFileMap.size();
		int current = 0;
		
		try {
			// listFiles gives null when the folder is missing or unreadable; this is treated as an
			// empty folder, so every listed file gets downloaded.
			File[] localFiles = new File(localLocation).listFiles();
			if(localFiles == null)
				localFiles = new File[0];
			// Sized so the default 0.75 load factor is not exceeded while filling, for example 6
			// local files give a capacity of 9.
			HashMap<String, String> localFileMap = new HashMap<String, String>((int) ((localFiles.length / 0.75f) + 1));
			for(int i = 0; i < localFiles.length; i++) {
				localFileMap.put(localFiles[i].getName(), localFiles[i].getAbsolutePath());
			}
			
			for(String fileName : onlineFileMap.keySet()) {
				// Removing each matched name leaves only the local entries that the online list
				// does not mention, and the loop after this one deletes them.
				String localFilePath = localFileMap.remove(fileName);
				current++;
				
				if(localFilePath == null) {
					LauncherData.mainframe.updateProgress(percentageDescription + " (" + current + "/" + size + ")");
					// A failed download throws to the catch, which skips the remaining files and
					// also the stale-file deletion.
					if(!downloadFile(onlineLocation, localLocation, fileName))
						throw new EmptyException();
					totalProgress += progressPerFile;
					LauncherData.mainframe.addProgress((int) totalProgress - lastIntegerProgress);
					lastIntegerProgress = (int) totalProgress;
					continue;
				}
				
				String md5 = CryptUtils.getMD5Checksum(localFilePath);
				// A matching checksum means the local copy is current, so only progress advances.
				if(md5.equals(onlineFileMap.get(fileName))) {
					LauncherData.mainframe.updateProgress(percentageDescription + " (" + current + "/" + size + ")");
					totalProgress += progressPerFile;
					LauncherData.mainframe.addProgress((int) totalProgress - lastIntegerProgress);
					lastIntegerProgress = (int) totalProgress;
					continue;
				}
				
				LauncherData.mainframe.updateProgress(percentageDescription + " (" + current + "/" + size + ")");
				// The checksum differs, so the download replaces the local file.
				if(!downloadFile(onlineLocation, localLocation, fileName))
					throw new EmptyException();
				totalProgress += progressPerFile;
				LauncherData.mainframe.addProgress((int) totalProgress - lastIntegerProgress);
				lastIntegerProgress = (int) totalProgress;
			}
			
			// local files not in the online list are removed
			for(String localPath : localFileMap.values()) {
				// Deletion failures are ignored and do not change the result.
				try {					
					Files.delete(Paths.get(localPath));
				} catch(Exception e) {}
			}
			
			// Tops the share up to exactly percentage, covering any fraction lost to float
			// truncation, since the steps so far added (int) totalProgress in total.
			LauncherData.mainframe.addProgress(percentage - (int) totalProgress);
			return true;
			
		} catch(Exception e) {
			LauncherData.mainframe.updateProgress(percentageDescription + " (" + current + "/" + size + ")");
			String text1 = "Error updating " + failMessage + ".";
			String text2 = "The outdated version may still be used.";
			
			try {
				SwingUtilities.invokeAndWait(() -> new MessagePopup(LauncherData.mainframe, text1, text2));
			} catch(Exception exception) {
				System.exit(0);
			}
			
			// Progress already reported is kept and only the remainder is added, so the overall
			// count still advances by the full share after a failure.
			LauncherData.mainframe.addProgress(percentage - (int) totalProgress);
			return false;
		}
		
	}
	
	
	
	/**
	 * Downloads onlineLocation/fileName into localLocation, returning false instead of throwing on
	 * any failure.
	 */
	private static final boolean downloadFile(String onlineLocation, String localLocation, String fileName) {
		try {
			Files.createDirectories(Paths.get(localLocation));
		} catch (Exception e) {
			return false;
		}
		
		try {
			// Rejects names that normalize outside the folder or onto the folder itself; for
			// example, folder /d with name ../x resolves to /x, which does not start with /d.
			Path basePath = Paths.get(localLocation + File.separator).toAbsolutePath().normalize();
			Path targetPath = Paths.get(localLocation + File.separator + fileName).toAbsolutePath().normalize();
			if (!targetPath.startsWith(basePath) || targetPath.equals(basePath))
				return false;
			
			URL url = new URI(onlineLocation + "/" + fileName).toURL();
			HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
			int responseCode = httpConn.getResponseCode();

			// Any status other than 200, including other 2xx codes, counts as a failure.
			if (responseCode != HttpURLConnection.HTTP_OK)
				return false;
			
			InputStream inputStream = httpConn.getInputStream();
			// FileOutputStream truncates an existing file, so an outdated copy is replaced rather
			// than appended to.
			FileOutputStream outputStream = new FileOutputStream(localLocation + File.separator + fileName);

			byte[] buffer = new byte[4096];
			int bytesRead = -1;
			// Copies in 4096-byte chunks until read returns -1 at the end of the stream.
			while ((bytesRead = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, bytesRead);
			}

			outputStream.close();
			inputStream.close();
			httpConn.disconnect();
			return true;

		} catch (Exception e) {
			return false;
        }
	}

}
