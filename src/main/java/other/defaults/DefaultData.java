/*
 * Runs file, folder, zip, encryption and hashing operations inside a shared retry loop. Each
 * attempt runs the operation once. If it throws, a matching ErrorHandler method gets the exception
 * and the number of retries left, and decides whether to try again. Each method returns true or
 * its result on success, and false or null once ErrorHandler declines. The two static flags are
 * program-wide state that callers set and read through the accessors; no other method here touches
 * them.
 */
package other.defaults;

import fileHandling.ProgressDisplay;
import fileHandling.text.WriterTxt;
import fileHandling.zip.Unzipper;
import fileHandling.zip.Zipper;

import java.awt.Component;
import java.awt.Image;
import java.io.File;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import other.ErrorHandler;

import utility.CryptUtils;
import utility.FileUtils;
import utility.ImageUtils;

/**
 * Provides and handles default methods of File and Data I/O and several methods
 * to retry the default I/O which occurred to exceptions.
 * 
 * @see ErrorHandler
 */
public class DefaultData {
	/**
	 * These flags are changed only by their setters. No I/O method in this class reads them.
	 */
	private static boolean isSaving = false;
	private static boolean shouldEndProgram = false;

	public static final boolean isSaving() {
		return DefaultData.isSaving;
	}

	public static final void setSaving(final boolean isSaving) {
		DefaultData.isSaving = isSaving;
	}

	public static final boolean shouldEndProgram() {
		return DefaultData.shouldEndProgram;
	}

	public static final void setShouldEndProgram(final boolean shouldEndProgram) {
		DefaultData.shouldEndProgram = shouldEndProgram;
	}

	public static final boolean createDirectory(final String filepath, final Component relative) {
		return DefaultData.createDirectory(Paths.get(filepath), relative);
	}

	public static final boolean createDirectory(final Path filepath, final Component relative) {
		// Allows at most four attempts. i runs from 3 down to 0 and is passed on as the number of
		// retries left. A FileAlreadyExistsException returns true at once, without asking
		// ErrorHandler.
		for (int i = 3; i >= 0; i--) {
			try {
				Files.createDirectories(filepath);
				return true;
			} catch (final FileAlreadyExistsException exception) {
				return true;
			} catch (final Exception exception) {
				if (!ErrorHandler.retryDirectoryCreate(exception, filepath.toString(), i, relative)) {
					break;
				}
			}
		}

		return false;
	}

	public static final boolean saveFile(final String filepath, final ArrayList<String> data, final boolean append,
			final Component relative) {
		// The list is copied into an array, so both overloads share a single retry loop.
		return DefaultData.saveFile(filepath, data.toArray(new String[data.size()]), append, relative);
	}

	public static final boolean saveFile(final String filepath, final String[] data, final boolean append,
			final Component relative) {
		for (int i = 3; i >= 0; i--) {
			try {
				// append is passed to WriterTxt and decides whether the lines are added to the
				// file or replace it.
				new WriterTxt(filepath).write(data, append);
				return true;
			} catch (final Exception exception) {
				if (!ErrorHandler.retryFileSave(exception, filepath, i, relative)) {
					break;
				}
			}
		}

		return false;
	}

	public static final boolean saveIcon(final String filepath, final Image icon, final Component relative) {
		for (int i = 3; i >= 0; i--) {
			try {
				final Path path = Paths.get(filepath);
				// Missing parent folders are created first so that the write can succeed. The
				// image is converted to a BufferedImage for ImageIO and is written in PNG format
				// whatever the file extension.
				Files.createDirectories(path.getParent());
				ImageIO.write(ImageUtils.imageToBufferedImage(icon), "png", new File(filepath));
				return true;
			} catch (final Exception exception) {
				if (!ErrorHandler.retryFileSave(exception, filepath, i, relative)) {
					break;
				}
			}
		}

		return false;
	}

	public static final boolean moveFile(final String source, final String target, final Component relative) {
		for (int i = 3; i >= 0; i--) {
			try {
				// Files.move is called without options, so an existing target makes the attempt
				// fail. That failure goes to ErrorHandler like any other.
				Files.move(Paths.get(source), Paths.get(target));
				return true;
			} catch (final Exception exception) {
				if (!ErrorHandler.retryFileMove(exception, source, target, i, relative)) {
					break;
				}
			}
		}

		return false;
	}

	public static final boolean zipFolder(final String output, final ProgressDisplay display, final int progressToAdd,
			final Component relative, final String... files) {
		for (int i = 3; i >= 0; i--) {
			try {
				new Zipper(output, files).zipFolder(display, progressToAdd);
				return true;
			} catch (final Exception exception) {
				if (!ErrorHandler.retryFileZip(exception, i, relative)) {
					break;
				}
			}
		}

		return false;
	}

	public static final boolean unzipFolder(final String zipFile, final String outputDir, final ProgressDisplay display,
			final int progressToAdd, final Component relative) {
		for (int i = 3; i >= 0; i--) {
			try {
				new Unzipper(zipFile, outputDir).unzipFolder(display, progressToAdd);
				return true;
			} catch (final Exception exception) {
				// Unlike the other loops, every failed unzip attempt also prints its stack trace
				// before asking whether to retry.
				exception.printStackTrace();
				if (!ErrorHandler.retryFileZip(exception, i, relative)) {
					break;
				}
			}
		}

		return false;
	}

	public static final boolean deleteFile(final String filepath, final Component relative) {
		for (int i = 3; i >= 0; i--) {
			try {
				FileUtils.deleteDirectory(Paths.get(filepath));
				return true;
			} catch (final NoSuchFileException exception) {
				return true;
			} catch (final Exception exception) {
				if (!ErrorHandler.retryFileDelete(exception, filepath, i, relative)) {
					break;
				}
			}
		}

		return false;
	}

	public static final boolean clearFolder(final String folderPath, final Component relative) {
		for (int i = 3; i >= 0; i--) {
			try {
				// listFiles returns null when the path is not a readable directory. That case
				// counts as nothing to clear and returns true.
				final File[] files = new File(folderPath).listFiles();
				if (files == null) {
					return true;
				}

				// Each entry goes through deleteFile, which has its own retries. The first entry
				// that cannot be deleted ends the method with false and leaves the later entries
				// in place.
				for (int h = 0; h < files.length; h++) {
					if (!DefaultData.deleteFile(files[h].getAbsolutePath(), relative)) {
						return false;
					}
				}
				return true;
			} catch (final Exception exception) {
				if (!ErrorHandler.retryFileDelete(exception, folderPath, i, relative)) {
					break;
				}
			}
		}

		return false;
	}

	public static final String encryptStringAES(final String input, final char[] password, final Component relative) {
		for (int i = 3; i >= 0; i--) {
			try {
				// Returns null after the last declined retry, so callers must check the result
				// before using it.
				return CryptUtils.encryptStringAES(input, password);
			} catch (final Exception exception) {
				if (!ErrorHandler.retryDataEncryption(exception, i, relative)) {
					break;
				}
			}
		}

		return null;
	}

	public static final boolean encryptFileAES(final Path input, final Path output, final char[] password,
			final Component relative) {
		for (int i = 3; i >= 0; i--) {
			try {
				CryptUtils.encryptFileAES(input, output, password);
				return true;
			} catch (final Exception exception) {
				if (!ErrorHandler.retryDataEncryption(exception, i, relative)) {
					break;
				}
			}
		}

		return false;
	}

	public static final String hashSHA_256(final char[] input, final Component relative) {
		for (int i = 3; i >= 0; i--) {
			try {
				// The password chars are first converted to bytes, then hashed with
				// CryptUtils.hashSHA3_256.
				return CryptUtils.hashSHA3_256(CryptUtils.charToByte(input));
			} catch (final Exception exception) {
				if (!ErrorHandler.retryDataHash(exception, i, relative)) {
					break;
				}
			}
		}

		return null;
	}

	public static final String hashBCrypt(final char[] input, final int cost, final Component relative) {
		for (int i = 3; i >= 0; i--) {
			try {
				// cost is passed straight to CryptUtils.hashBCrypt. A failure is retried through
				// the same ErrorHandler method as the other hash.
				return CryptUtils.hashBCrypt(input, cost);
			} catch (final Exception exception) {
				if (!ErrorHandler.retryDataHash(exception, i, relative)) {
					break;
				}
			}
		}

		return null;
	}

	public static final String decryptStringAES(final String input, final char[] password, final Component relative) {
		for (int i = 3; i >= 0; i--) {
			try {
				// Failures go to retryDataDecryption, and null is returned once it declines.
				return CryptUtils.decryptStringAES(input, password);
			} catch (final Exception exception) {
				if (!ErrorHandler.retryDataDecryption(exception, i, relative)) {
					break;
				}
			}
		}

		return null;
	}

	public static final boolean decryptFileAES(final Path input, final Path output, final char[] password,
			final Component relative) {
		for (int i = 3; i >= 0; i--) {
			try {
				CryptUtils.decryptFileAES(input, output, password);
				return true;
			} catch (final Exception exception) {
				if (!ErrorHandler.retryDataDecryption(exception, i, relative)) {
					break;
				}
			}
		}

		return false;
	}
}
