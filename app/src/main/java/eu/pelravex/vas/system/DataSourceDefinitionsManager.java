/*
 * Loads data source definitions and table descriptions from XML through a pluggable StreamOpener,
 * caching each parsed object by name. getDefinition reads dsd/<name>.xml, then fills each of its
 * tables with that table's parent. getTable resolves a parent either as a standalone file under
 * dsd/tables/ or, for a dotted name, as a table inside another definition, which recurses back
 * through getDefinition. getProtocolVersion reads the manifest's protocolVersion and caches it.
 * The public getters are synchronized, so one thread at a time touches the caches.
 */
package eu.pelravex.vas.system;

import android.util.Log;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.model.DataSourceDefinition;
import eu.pelravex.vas.model.DataSourceDefinition.Table;
import eu.pelravex.vas.model.convert.XmlUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

public class DataSourceDefinitionsManager {

    public interface StreamOpener {
        InputStream open(String path) throws IOException;
    }

    @Root(strict = false)
    public static class Manifest {
        @Element
        private String protocolVersion;

        public Manifest() {
        }

        Manifest(String protocolVersion) {
            this.protocolVersion = protocolVersion;
        }

        public String getProtocolVersion() {
            return protocolVersion;
        }
    }

    private Map<String, DataSourceDefinition> definitions = new HashMap<String, DataSourceDefinition>(20);
    private Map<String, Table> tables = new HashMap<String, Table>(20);
    private String protocolVersion;
    private StreamOpener opener;

    DataSourceDefinitionsManager(StreamOpener opener) {
        this.opener = opener;
    }

    /**
     * Example: name "orders" with dir "dsd/" opens "dsd/orders.xml".
     */
    private InputStream openStream(String name, String dir) throws IOException {
        return opener.open(dir + name + ".xml");
    }

    /**
     * Returns the cached object when present. Otherwise it parses the file and caches the object
     * only on success; on any failure it logs and returns null, so a failed name is tried again on
     * the next call.
     */
    private <T> T loadObject(String name, Class<T> clz, Map<String, T> cache, String dir) {
        T def = cache.get(name);
        if(def == null) {
            InputStream is = null;
            try {
                is = openStream(name, dir);
                def = XmlUtils.getSerializer().read(clz, is);
                cache.put(name, def);
            } catch (Exception e) {
                Log.e("DataSourceDefinition", "objectName: " + name + ", class: " + clz.getSimpleName(), e);
            } finally {
                closeStream(is);
            }
        }
        return def;
    }

    /**
     * Resolves the parent named by getParent() through getTable, which loads and fills that
     * parent first. An empty parent name passes null.
     */
    private void fillTable(Table table) {
        String inheritance = table.getParent();
        table.fillWithParent(getTable(inheritance));
    }

    private static void closeStream(InputStream is) {
        try {
            if(is != null) {
                is.close();
            }
        } catch (IOException e) {
            Log.e("DataSourceDefinitionsManager", "getDefinitionObject ", e);
        }
    }

    private synchronized Table getTable(String name) {
        if(!StringUtils.isNotEmpty(name)) {
            return null;
        }

        // Only the first dot splits the name: "orders.items" looks up table "items" inside
        // definition "orders", so anything after the first dot may itself contain dots.
        int idx = name.indexOf('.');
        Table table;
        if(idx<0) {
            // A standalone table is filled with its own parent here, before it is returned.
            table = loadObject(name, Table.class, tables, "dsd/tables/");
            if(table != null) {
                fillTable(table);
            }
        } else {
            String dsname = name.substring(0, idx);
            String tname = name.substring(idx + 1, name.length());
            DataSourceDefinition ds = getDefinition(dsname);
            table = ds != null ? ds.getTable(tname) : null;
        }
        return table;
    }

    private String loadProtocolVersion() {
        String result = null;
        // Uses a plain Persister, not the shared XmlUtils serializer. A failure yields null, and
        // getProtocolVersion caches only non-null values, so a failed read is tried again on the
        // next call.
        Persister s = new Persister();
        InputStream is = null;
        try {
            is = openStream("manifest", "dsd/");
            Manifest m = s.read(Manifest.class, is);
            result = m.getProtocolVersion();
        } catch (Exception e) {
            Log.e("DataSourceDefinitionsManager", "getProtocolVersion ", e);
        }  finally {
            closeStream(is);
        }
        return result;
    }

    public synchronized DataSourceDefinition getDefinition(String name) {
        DataSourceDefinition def = loadObject(name, DataSourceDefinition.class, definitions, "dsd/");
        if (def == null) {
            return null;
        }
        List<Table> tables = def.getTables();
        // Runs on every call, including when the definition came from the cache.
        for (Table table : tables) {
            fillTable(table);
        }
        return def;
    }

    public synchronized String getProtocolVersion() {
        if (protocolVersion == null) {
            protocolVersion = loadProtocolVersion();
        }

        return protocolVersion;
    }
}
