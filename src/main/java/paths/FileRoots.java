/*
 * Builds a map from name to folder for one FileProvider authority by reading the paths XML linked
 * from the provider's meta-data. isUnderRoot then tests whether a file path lies inside one of
 * those folders. forAuthority needs an authority the manifest declares, and every failure to find
 * or parse the XML becomes an IllegalArgumentException. The roots are stored in canonical form, so
 * callers should compare canonical file paths against them.
 */
package paths;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * The folders a FileProvider authority serves, by the names its paths XML gives them (the path
 * strategy of androidx FileProvider, whose content URIs it builds).
 */
public final class FileRoots {
    public final String authority;
    /**
     * Keyed by each entry's name attribute; a repeated name replaces the earlier folder, because
     * HashMap.put overwrites.
     */
    public final HashMap<String, File> roots = new HashMap<>();

    public FileRoots(String authority) {
        this.authority = authority;
    }

    /**
     * Reads the android.support.FILE_PROVIDER_PATHS meta-data of the provider declared for the
     * authority; files-path and cache-path entries are served.
     */
    public static FileRoots forAuthority(Context context, String authority) {
        FileRoots fileRoots = new FileRoots(authority);
        // GET_META_DATA is needed so that info carries the meta-data that loadXmlMetaData reads
        // below.
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        if (info == null) {
            throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
        }
        XmlResourceParser in = info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS");
        if (in == null) {
            throw new IllegalArgumentException("Missing android.support.FILE_PROVIDER_PATHS meta-data");
        }
        try {
            int type;
            // Every parser event is read, but only start tags count; tags such as external-path
            // leave base null and are skipped.
            while ((type = in.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG) {
                    File base = null;
                    if ("files-path".equals(in.getName())) {
                        base = context.getFilesDir();
                    } else if ("cache-path".equals(in.getName())) {
                        base = context.getCacheDir();
                    }
                    if (base != null) {
                        String path = in.getAttributeValue(null, "path");
                        // With no path attribute, the name maps to the base folder itself;
                        // getCanonicalFile resolves links and "..", and its IOException ends up as
                        // the IllegalArgumentException below.
                        fileRoots.roots.put(in.getAttributeValue(null, "name"),
                                (path != null ? new File(base, path) : base).getCanonicalFile());
                    }
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to parse android.support.FILE_PROVIDER_PATHS meta-data", e);
        } finally {
            // The parser is closed in finally, after success and after a parse error alike.
            in.close();
        }
        return fileRoots;
    }

    public static boolean isUnderRoot(String filePath, String rootPath) {
        // A trailing slash is trimmed, so "/a/files/" and "/a/files" give the same root.
        String root = rootPath.endsWith("/") ? rootPath.substring(0, rootPath.length() - 1) : rootPath;
        // The added '/' stops a sibling with the same prefix from matching: under root "/a/files",
        // "/a/files" and "/a/files/x.png" match, but "/a/filesx" does not.
        return filePath.equals(root) || filePath.startsWith(root + '/');
    }
}
