/*
 * Static helpers for file-system and process tasks and for building tagged text lines. The
 * application path comes from a class's code-source URL. Line counts come from scanning raw bytes
 * for '\n'. Directories are removed depth-first, and exceptions are logged as text files named by
 * the current time. The line helpers wrap a value as <id>value</id>, optionally after one or two
 * tabs, with booleans written as 1/0 and colours as r,g,b,a. The class holds no state.
 */
package utility;

import exceptions.MyException;

import fileHandling.text.WriterTxt;

import java.awt.Color;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.stream.Stream;

public final class FileUtils
{
	// methods
	public static final String determineApplicationPath(Class<?> clazz) throws Exception
	{		
		// Hochrechnen des Pfades über Klasse
		URL codeSourceLocation = clazz.getProtectionDomain().getCodeSource().getLocation();
		if(codeSourceLocation == null)
			throw new MyException("Pfad der Hauptklasse nicht bestimmbar.");
		String path = codeSourceLocation.toString();
		
		//Pfad bereinigen, um im Anschluss in eine
		//Datei umwandeln zu können
		if(path.startsWith("jar:"))
		{
			// A jar URL must contain '!/'; the part between the 4-character 'jar:' prefix and that
			// marker is the jar file's own URL.
			int index = path.indexOf("!/");
			path = path.substring(4, index);
		}
		// A drive path written without a leading slash, such as file:C:/app/app.jar, is opaque and
		// File(URI) rejects it, so it is rebuilt as file:/C:/app/app.jar, whose parent C:\app is
		// returned.
		if(path.matches("file:[A-Za-z]:.*"))
		{
			path = new StringBuilder(path.length() + 1).append("file:/").append(path.substring(5)).toString();
			return new File(new URI(path)).getParentFile().getPath();
		}
		else if (path.startsWith("file:"))
		{
			// Other "file:" URLs are used after cutting the scheme, with percent-escapes such as
			// %20 decoded.
			path = new URI(path).getSchemeSpecificPart();
			return new File(path).getParentFile().getPath();
		}

		throw new MyException("Ungültiger Dateipfad.");
	}
	/**
	 * Starts a new 'java -jar' process on the file the class was loaded from and returns at once;
	 * the current process keeps running and the child's output is not read here.
	 */
	public static final void restartJar(Class<?> mainClass) throws Exception
	{
		String jarPath = new File(mainClass.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();    
		new ProcessBuilder("java", "-jar", jarPath).start();
	}
	/**
	 * Counts lines by scanning bytes for '\n'. An empty file gives 0, "a\nb" gives 2 and "a\n"
	 * gives 1, because a final line without a newline adds one. A missing or unreadable file makes
	 * FileInputStream throw.
	 */
	public static final int countLines(String filepath) throws Exception
	{
		try(InputStream is = new BufferedInputStream(new FileInputStream(filepath)))
		{
			 byte[] buffer = new byte[1024];
			 int readChars = is.read(buffer);
			 if (readChars == -1)
				 return 0;
			 int count = 0;
			 byte last = 0;
			 // Full 1024-byte reads are scanned here. A short read drops to the second loop, which
			 // handles any length, so the result does not depend on how reads are split.
			 while (readChars == 1024)
	         {
	             for (int i=0; i<1024; i++)
	            	if (buffer[i] == '\n')
	                	count++;
	             last = buffer[1023];
	             readChars = is.read(buffer);
	         }

	         // count remaining characters
	         while (readChars != -1)
	         {
	             for (int i=0; i<readChars; ++i)
	            	 if (buffer[i] == '\n')
	            		 count++;
	             // last ends up as the final byte of the whole file, which decides whether an
	             // unterminated last line is added.
	             last = buffer[readChars - 1];
	             readChars = is.read(buffer);
	         }

	         // Counts '\n' bytes, plus a last line without a trailing newline.
	         return last == '\n' ? count : count + 1;
	    }
	}
	/**
	 * Deletes the path and, if it is a directory, everything in it, children first, since a
	 * directory must be empty before delete succeeds. For a plain file listFiles gives null, so
	 * only the file itself is removed. A path that does not exist returns quietly. If a delete
	 * fails, a MyException names the path and anything already removed stays removed.
	 */
	public static final void deleteDirectory(Path file) throws Exception
	{
		//File nicht vorhanden oder gelöscht
		if(!file.toFile().exists())
			return;
		//bevor eigenes File gelöscht wird, erst Inhalt löschen
		File[] contents = file.toFile().listFiles();
		if (contents != null)
		{
		    // Symbolic links inside are not followed, so their targets are never emptied; only
		    // the links themselves are deleted.
		    for (int i = 0; i < contents.length; i++)
		    	if(!Files.isSymbolicLink(contents[i].toPath()))
					deleteDirectory(contents[i].toPath());
				else
					Files.delete(contents[i].toPath());
		}
		//eigenes Objekt löschen
		if(!file.toFile().delete())
			throw new MyException(file.toAbsolutePath().toString() + " konnte nicht gelöscht werden.");	
	}
	public static final void logException(Throwable throwable, String pathToFolder)
	{
		try
		{
			//Log-Verzeichnis anlegen
			Files.createDirectories(Paths.get(pathToFolder));
			
			//Pfad für Log-File erstellen und auf Log-Verzeichnis setzen
			String filePath = new StringBuilder(pathToFolder).append(File.separator).append(createDateNameNow()).append(".txt").toString();
	        
			//Stacktrace in einzelne Zeilen splitten
	        String[] lines = new String[throwable.getStackTrace().length + 2];
	        lines[0] = throwable.getClass().getName();
	        
	        lines[1] = throwable.getMessage();
	        if(lines[1] == null)
	        	lines[1] = "Keine Details verfügbar...";
	        for(int i = 2; i < lines.length; i += 1)
	        	lines[i] = throwable.getStackTrace()[i - 2].toString();
	        
	        //Schreiben des Stacktrace
	        WriterTxt writer = new WriterTxt(filePath);
	        writer.write(lines, false);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throwable.printStackTrace();
		}
	}

	/**
	 * Joins year, month, day, hour, minute and second of the local clock with underscores, largest
	 * unit first; every part after the year goes through NumberUtils.format2.
	 */
	public final static String createDateNameNow()
	{
		LocalDateTime now = LocalDateTime.now();
		return new StringBuilder(20).append(now.getYear()).append("_").append(NumberUtils.format2(now.getMonthValue())).append("_").append(NumberUtils.format2(now.getDayOfMonth())).append("_").append(NumberUtils.format2(now.getHour())).append("_").append(NumberUtils.format2(now.getMinute())).append("_").append(NumberUtils.format2(now.getSecond())).toString();
	}

// returns the name of current device
	public final static String getDeviceName()
	{
		try
		{
	   		 return InetAddress.getLocalHost().getHostName();
		}
		catch(Exception e)
		{
			return "Unbekanntes Gerät";
		}
	}
	/**
	 * Reads at most one byte, and -1 on that first read means zero length. A missing file raises
	 * FileNotFoundException rather than returning a value.
	 */
	public final static boolean isFileEmpty(String filename) throws FileNotFoundException, Exception
	{
        try (FileInputStream fis = new FileInputStream(filename))
        {
            return fis.read() == -1; // Wenn read() -1 zurückgibt, ist die Datei leer
        }
    }
	/**
	 * Prüft ob ein Verzeichnis leer ist.
	 * 
	 * @param dirPath Pfad des Verzeichnisses.
	 * @return Ob Verzeichnis leer; false, falls es nicht gelesen werden kann.
	 */
    public static final boolean isDirectoryEmpty(String dirPath)
	{
		return isDirectoryEmpty(Paths.get(dirPath));
	}
	/**
	 * Prüft ob ein Verzeichnis leer ist.
	 * 
	 * @param dirPath Pfad des Verzeichnisses.
	 * @return Ob Verzeichnis leer; false, falls es nicht gelesen werden kann.
	 */
	public static final boolean isDirectoryEmpty(Path dirPath)
	{
		// Files.list is lazy, so findFirst stops after one entry even in large directories. A
		// missing path or a non-directory also lands in the catch and yields false, so false alone
		// does not prove the directory has entries.
		try(Stream<Path> entries = Files.list(dirPath))
		{
			// Wenn kein erster Eintrag gefunden wird, ist das Verzeichnis leer
			return !entries.findFirst().isPresent();
		}
		catch (Exception e)
		{
			return false;
		}
	}
	public final static String lineOpen(String dataID)
	{
		return new StringBuilder(2 + dataID.length()).append("<").append(dataID).append(">").toString();
	}
	public final static String lineClose(String dataID)
	{
		return new StringBuilder(3 + dataID.length()).append("</").append(dataID).append(">").toString();
	}
	/**
	 * Produces <id>data</id>, e.g. line("w", "3") gives <w>3</w>. Data is inserted verbatim. The
	 * capacity 5 + 2*id + data is exactly the output length.
	 */
	public final static String line(String dataID, String data)
	{
		return new StringBuilder(5 + 2 * dataID.length() + data.length()).append("<").append(dataID).append(">").append(data).append("</").append(dataID).append(">").toString();
	}
	/**
	 * Booleans are stored as 1 and 0, not as true/false.
	 */
	public final static String line(String dataID, boolean data)
	{
		return line(dataID, data ? "1" : "0");
	}
	public final static String line(String dataID, int data)
	{
		return line(dataID, String.valueOf(data));
	}
	public final static String line(String dataID, long data)
	{
		return line(dataID, String.valueOf(data));
	}
	public final static String line(String dataID, float data)
	{
		return line(dataID, String.valueOf(data));
	}
	/**
	 * A colour becomes red,green,blue,alpha, e.g. opaque red gives 255,0,0,255; alpha is always
	 * included.
	 */
	public final static String line(String dataID, Color color)
	{
		return line(dataID, new StringBuilder(15).append(color.getRed()).append(",").append(color.getGreen()).append(",").append(color.getBlue()).append(",").append(color.getAlpha()).toString());
	}
	/**
	 * The Indent1 and Indent2 helpers build the same text as lineOpen, lineClose and line,
	 * prefixed by one or two tab characters.
	 */
	public final static String lineOpenIndent1(String dataID)
	{
		return new StringBuilder(4 + dataID.length()).append("\t").append("<").append(dataID).append(">").toString();
	}
	public final static String lineCloseIndent1(String dataID)
	{
		return new StringBuilder(5 + dataID.length()).append("\t").append("</").append(dataID).append(">").toString();
	}
	public final static String lineIndent1(String dataID, String data)
	{
		return new StringBuilder(7 + 2 * dataID.length() + data.length()).append("\t").append("<").append(dataID).append(">").append(data).append("</").append(dataID).append(">").toString();
	}
	public final static String lineIndent1(String dataID, boolean data)
	{
		return lineIndent1(dataID, data ? "1" : "0");
	}
	public final static String lineIndent1(String dataID, int data)
	{
		return lineIndent1(dataID, String.valueOf(data));
	}
	public final static String lineIndent1(String dataID, long data)
	{
		return lineIndent1(dataID, String.valueOf(data));
	}
	public final static String lineIndent1(String dataID, float data)
	{
		return lineIndent1(dataID, String.valueOf(data));
	}
	public final static String lineIndent1(String dataID, double data)
	{
		return lineIndent1(dataID, String.valueOf(data));
	}
	public final static String lineIndent1(String dataID, Color color)
	{
		return lineIndent1(dataID, new StringBuilder(15).append(color.getRed()).append(",").append(color.getGreen()).append(",").append(color.getBlue()).append(",").append(color.getAlpha()).toString());
	}
	public final static String lineIndent2(String dataID, String data)
	{
		return new StringBuilder(9 + 2 * dataID.length() + data.length()).append("\t").append("\t").append("<").append(dataID).append(">").append(data).append("</").append(dataID).append(">").toString();
	}
	public final static String lineIndent2(String dataID, boolean data)
	{
		return lineIndent2(dataID, data ? "1" : "0");
	}
	public final static String lineIndent2(String dataID, int data)
	{
		return lineIndent2(dataID, String.valueOf(data));
	}
	public final static String lineIndent2(String dataID, long data)
	{
		return lineIndent2(dataID, String.valueOf(data));
	}
	/**
	 * lineIndent2 has no float overload, so a float argument widens to this double version and is
	 * printed with String.valueOf(double).
	 */
	public final static String lineIndent2(String dataID, double data)
	{
		return lineIndent2(dataID, String.valueOf(data));
	}
	public final static String lineIndent2(String dataID, Color color)
	{
		return lineIndent2(dataID, new StringBuilder(15).append(color.getRed()).append(",").append(color.getGreen()).append(",").append(color.getBlue()).append(",").append(color.getAlpha()).toString());
	}
	
	
}
