package map;

/**
 * <pre>
 *     Constants of the map: the tile URL of every map source, indexed by the
 *     source number that Map.setTileSource takes. The placeholders are
 *     %1$d zoom, %2$d column (x), %3$d row (y) and %4$s the API key.
 * </pre>
 */
public interface MapConstants
{
    /**
     * The ArcGIS entry puts the row before the column. String.format ignores the key argument
     * where an entry has no %4$s. TileController passes the MapTiler key only for source 2 and the
     * Thunderforest key for every other source. The order differs from SourceMenu's items, where
     * index 3 is the Atlas item.
     */
    public static final String[] TILE_URLS =
    {
        "https://tile.openstreetmap.org/%1$d/%2$d/%3$d.png",                                          // 0 OpenStreetMap
        "https://server.arcgisonline.com/ArcGIS/rest/services/World_Imagery/MapServer/tile/%1$d/%3$d/%2$d", // 1 ArcGis Satellit
        "https://api.maptiler.com/maps/satellite/256/%1$d/%2$d/%3$d.jpg?key=%4$s",                    // 2 MapTiler Satellit
        "https://tile.thunderforest.com/cycle/%1$d/%2$d/%3$d.png?apikey=%4$s",                        // 3 Thunderforest Fahrrad
        "https://tile.thunderforest.com/transport/%1$d/%2$d/%3$d.png?apikey=%4$s",                    // 4 Thunderforest Transport
        "https://tile.thunderforest.com/transport-dark/%1$d/%2$d/%3$d.png?apikey=%4$s",               // 5 Thunderforest Transport (dunkel)
        "https://tile.thunderforest.com/landscape/%1$d/%2$d/%3$d.png?apikey=%4$s",                    // 6 Thunderforest Landschaft
        "https://tile.thunderforest.com/outdoors/%1$d/%2$d/%3$d.png?apikey=%4$s",                     // 7 Thunderforest Outdoor
        "https://tile.thunderforest.com/spinal-map/%1$d/%2$d/%3$d.png?apikey=%4$s",                   // 8 Thunderforest Spinal
        "https://tile.thunderforest.com/pioneer/%1$d/%2$d/%3$d.png?apikey=%4$s",                      // 9 Thunderforest Pionier
        "https://tile.thunderforest.com/atlas/%1$d/%2$d/%3$d.png?apikey=%4$s",                        // 10 Thunderforest Atlas
        "https://tile.thunderforest.com/mobile-atlas/%1$d/%2$d/%3$d.png?apikey=%4$s",                 // 11 Thunderforest Atlas (mobil)
        "https://tile.thunderforest.com/neighbourhood/%1$d/%2$d/%3$d.png?apikey=%4$s"                 // 12 Thunderforest Nachbarschaft
    };
}
