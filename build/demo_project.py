#!/usr/bin/env python3
"""Writes the app's demo project, src/main/assets/databases/Demo_Project.gpkg.

Run by hand from the project's root (python3 build/demo_project.py); the build does not run it,
it packs the file this script wrote. The file is a small GeoPackage (OGC GeoPackage 1.3, core
tables only, WGS 84 features and a small Web Mercator tile pyramid) holding a field mapping
project near Castlemaine, Victoria: one layer of each kind the app tells apart, a non-spatial
table for table mode, and the app's own tables that it reads when it opens a project
(ProjectInfo, TableInfo, ValidationRules, Picklists, Thematics, Photos, Audio, Tracking). The
output is the same on every run: all dates are fixed.
"""
import math
import os
import sqlite3
import struct
import zlib

OUT = 'src/main/assets/databases/Demo_Project.gpkg'
PROJECT_NAME = 'Demo_Project'

# PRAGMA application_id 'GPKG' and user_version 1.3.0.
APPLICATION_ID = 0x47504B47
USER_VERSION = 10300

# gpkg_contents.last_change and the feature dates, in the GeoPackage DATETIME form.
LAST_CHANGE = '2024-05-14T06:00:00.000Z'
# ProjectInfo.TimeStamp is read by ORMLite as DATE_STRING, whose default format is
# yyyy-MM-dd HH:mm:ss.SSSSSS.
PROJECT_TIME_STAMP = '2024-05-14 06:00:00.000000'

WGS84 = 4326
WEB_MERCATOR = 3857

# The app classes a feature table by gpkg_geometry_columns.geometry_type_name
# (GeoPackageLayers.getLayerType): its polygon list holds MULTIPOLYGON but not POLYGON, so a
# POLYGON table would be shown as neither polygons nor a geofence. Polygon layers are therefore
# MULTIPOLYGON, and their features MultiPolygons of one polygon each.
POLYGON_TYPE = 'MULTIPOLYGON'

# The special layers are found by their exact table names (GeoPackageLayers, LayerListQuery,
# GeometryTypeClassifier): a line table named tracks_dm_clipped is the GPS path layer and a
# polygon table named geofence_clipped the geofence. Other layers are named <layer>_clipped as
# the desktop's clipped exports are; the app shows them without the suffix.
POINTS = 'structures_clipped'
LINES = 'faults_clipped'
POLYGONS = 'outcrops_clipped'
PATHS = 'tracks_dm_clipped'
GEOFENCE = 'geofence_clipped'
TILES = 'geology_map_clipped'
# Non-spatial table for table mode: an attributes table marked TableType '2' in TableInfo.
TABLE = 'sample_register'

# The Web Mercator tile (zoom, x, y) holding the demo area; the features lie around its centre.
# The tile layer covers that tile with TILE_LEVELS levels (Web Mercator zooms 14 to 16), so the
# overlay shows while zooming in on the features.
TILE_ZOOM = 14
TILE_LEVELS = 3
PLACE_LON = 144.2200
PLACE_LAT = -37.0650
MERCATOR_HALF = 20037508.342789244

SRS_ROWS = [
    ('Undefined cartesian SRS', -1, 'NONE', -1, 'undefined',
     'undefined cartesian coordinate reference system'),
    ('Undefined geographic SRS', 0, 'NONE', 0, 'undefined',
     'undefined geographic coordinate reference system'),
    ('WGS 84 geodetic', WGS84, 'EPSG', 4326,
     'GEOGCS["WGS 84",DATUM["WGS_1984",SPHEROID["WGS 84",6378137,298.257223563,'
     'AUTHORITY["EPSG","7030"]],AUTHORITY["EPSG","6326"]],PRIMEM["Greenwich",0,'
     'AUTHORITY["EPSG","8901"]],UNIT["degree",0.0174532925199433,AUTHORITY["EPSG","9122"]],'
     'AUTHORITY["EPSG","4326"]]',
     'longitude/latitude coordinates in decimal degrees on the WGS 84 spheroid'),
    ('WGS 84 / Pseudo-Mercator', WEB_MERCATOR, 'EPSG', 3857,
     'PROJCS["WGS 84 / Pseudo-Mercator",GEOGCS["WGS 84",DATUM["WGS_1984",SPHEROID["WGS 84",'
     '6378137,298.257223563,AUTHORITY["EPSG","7030"]],AUTHORITY["EPSG","6326"]],'
     'PRIMEM["Greenwich",0,AUTHORITY["EPSG","8901"]],UNIT["degree",0.0174532925199433,'
     'AUTHORITY["EPSG","9122"]],AUTHORITY["EPSG","4326"]],PROJECTION["Mercator_1SP"],'
     'PARAMETER["central_meridian",0],PARAMETER["scale_factor",1],'
     'PARAMETER["false_easting",0],PARAMETER["false_northing",0],'
     'UNIT["metre",1,AUTHORITY["EPSG","9001"]],AXIS["Easting",EAST],AXIS["Northing",NORTH],'
     'AUTHORITY["EPSG","3857"]]',
     'spherical Mercator projection used by web maps'),
]

# The GeoPackage's own tables, as the spec defines them.
GPKG_TABLES = [
    """CREATE TABLE gpkg_spatial_ref_sys (
        srs_name TEXT NOT NULL,
        srs_id INTEGER NOT NULL PRIMARY KEY,
        organization TEXT NOT NULL,
        organization_coordsys_id INTEGER NOT NULL,
        definition TEXT NOT NULL,
        description TEXT)""",
    """CREATE TABLE gpkg_contents (
        table_name TEXT NOT NULL PRIMARY KEY,
        data_type TEXT NOT NULL,
        identifier TEXT UNIQUE,
        description TEXT DEFAULT '',
        last_change DATETIME NOT NULL DEFAULT (strftime('%Y-%m-%dT%H:%M:%fZ','now')),
        min_x DOUBLE,
        min_y DOUBLE,
        max_x DOUBLE,
        max_y DOUBLE,
        srs_id INTEGER,
        CONSTRAINT fk_gc_r_srs_id FOREIGN KEY (srs_id) REFERENCES gpkg_spatial_ref_sys(srs_id))""",
    """CREATE TABLE gpkg_geometry_columns (
        table_name TEXT NOT NULL,
        column_name TEXT NOT NULL,
        geometry_type_name TEXT NOT NULL,
        srs_id INTEGER NOT NULL,
        z TINYINT NOT NULL,
        m TINYINT NOT NULL,
        CONSTRAINT pk_geom_cols PRIMARY KEY (table_name, column_name),
        CONSTRAINT uk_gc_table_name UNIQUE (table_name),
        CONSTRAINT fk_gc_tn FOREIGN KEY (table_name) REFERENCES gpkg_contents(table_name),
        CONSTRAINT fk_gc_srs FOREIGN KEY (srs_id) REFERENCES gpkg_spatial_ref_sys (srs_id))""",
    """CREATE TABLE gpkg_tile_matrix_set (
        table_name TEXT NOT NULL PRIMARY KEY,
        srs_id INTEGER NOT NULL,
        min_x DOUBLE NOT NULL,
        min_y DOUBLE NOT NULL,
        max_x DOUBLE NOT NULL,
        max_y DOUBLE NOT NULL,
        CONSTRAINT fk_gtms_table_name FOREIGN KEY (table_name)
            REFERENCES gpkg_contents(table_name),
        CONSTRAINT fk_gtms_srs FOREIGN KEY (srs_id) REFERENCES gpkg_spatial_ref_sys (srs_id))""",
    """CREATE TABLE gpkg_tile_matrix (
        table_name TEXT NOT NULL,
        zoom_level INTEGER NOT NULL,
        matrix_width INTEGER NOT NULL,
        matrix_height INTEGER NOT NULL,
        tile_width INTEGER NOT NULL,
        tile_height INTEGER NOT NULL,
        pixel_x_size DOUBLE NOT NULL,
        pixel_y_size DOUBLE NOT NULL,
        CONSTRAINT pk_ttm PRIMARY KEY (table_name, zoom_level),
        CONSTRAINT fk_tmm_table_name FOREIGN KEY (table_name)
            REFERENCES gpkg_contents(table_name))""",
]

# The app's own tables, each with the columns its ORMLite models map (sylemex_data and dal
# models). ValidationRules names TableName as its ORMLite id, but a table has many rules, so the
# column is not a primary key here.
APP_TABLES = [
    # ProjectInfoAudioSupport / ProjectInfo: ProjectNameReader, ProjectInfoLoader (the version
    # decides whether the project opens: 1 or 2), ProjectInfoRepository, MediaStore2 (prefixes).
    """CREATE TABLE "ProjectInfo" (
        "ProjectName" TEXT NOT NULL PRIMARY KEY,
        "TimeStamp" TEXT NOT NULL,
        "ProjectVersion" INTEGER NOT NULL,
        "PhotoPrefix" TEXT NOT NULL,
        "AudioPrefix" TEXT NOT NULL)""",
    # TableInfoWithSyleMexSpecs / TableInfo: TableUsage '0' editable, '1' app only; TableType
    # '1' spatial, '2' non-spatial (GeoPackageSanitizer.markSyleMexTables,
    # EditableStatusRepository, GeoPackageLayers.isTableEditable).
    """CREATE TABLE "TableInfo" (
        "TableName" TEXT NOT NULL PRIMARY KEY,
        "TableUsage" TEXT NOT NULL,
        "TableType" TEXT NOT NULL)""",
    # ValidationRule: ValidationRuleService, ValidationRuleDao, FieldRepositoryImpl,
    # ValidationRuleReader.
    """CREATE TABLE "ValidationRules" (
        "TableName" TEXT NOT NULL,
        "FieldName" TEXT NOT NULL,
        "RuleName" TEXT NOT NULL,
        "RuleValue" TEXT NOT NULL)""",
    # PickList: PickListXmlLookup, PickListLookup, parsed by StructureFieldReader.
    """CREATE TABLE "Picklists" (
        "Name" TEXT NOT NULL PRIMARY KEY,
        "XMLFile" TEXT NOT NULL)""",
    # Thematics: ThematicReader, ThematicsLoader, ThematicTableCheck, parsed by
    # MapDomainUtils.parseThematics.
    """CREATE TABLE "Thematics" (
        "Name" TEXT NOT NULL PRIMARY KEY,
        "Data" BLOB NOT NULL)""",
    # Photo and Audio (Media): PhotoStore, AudioMediaHandler, MediaStore2; empty until the user
    # takes a photo or records a note.
    """CREATE TABLE "Photos" (
        "Name" TEXT NOT NULL PRIMARY KEY,
        "Data" BLOB)""",
    """CREATE TABLE "Audio" (
        "Name" TEXT NOT NULL PRIMARY KEY,
        "Data" BLOB)""",
    # Tracking: TrackingTableCheck (AreaUseCase.getHasTable) only asks whether the table exists.
    """CREATE TABLE "Tracking" (
        "id" INTEGER PRIMARY KEY)""",
]

# Columns every layer table needs for the app's bookkeeping (GeoPackageStructureRepository.
# UNUSED_COLUMNS): cleaning a project (GeoPackageSanitizer.sanitizeTable) fails without them, and
# new rows get dm_disc_mobile_id 0 and a dm_disc_mobile_timestamp. The third,
# dm_disc_mobile_orig_timestamp, may be absent. The demo's rows carry their own id in
# dm_disc_mobile_id, as rows that came from the desktop do; 0 marks rows made on the device.
BOOKKEEPING = [('dm_disc_mobile_id', 'INTEGER'), ('dm_disc_mobile_timestamp', 'DATETIME')]

# Pick lists: (Description, Comment) entries. The structure types also carry a Shape, the
# structure symbol code the map draws for points of that type (CodeRegistry; 33, 35, 37 and 38
# are rotated symbols), and a DiscoverCode, which marks the list as the one that
# picks the layer's symbols (MapDrawController). Only one list of a layer should carry codes.
STRUCTURE_TYPE = [
    ('Bedding', 'Bedding plane, dip and dip direction', 33, 'BD'),
    ('Cleavage', 'Slaty cleavage', 35, 'CL'),
    ('Vein', 'Quartz vein margin', 37, 'VN'),
    ('Joint', 'Joint surface', 38, 'JT'),
]
LITHOLOGY = [
    ('Sandstone', 'Turbidite, fine to medium grained'),
    ('Siltstone', 'Laminated, grades into slate'),
    ('Slate', 'Cleaved black shale'),
    ('Quartz vein', 'Reef quartz, may carry gold'),
    ('Granite', 'Coarse grained, pink'),
]
FAULT_TYPE = [
    ('Reverse fault', 'East side up'),
    ('Thrust', 'Low angle reverse fault'),
    ('Normal fault', 'Down-thrown side marked'),
]
SAMPLE_TYPE = [
    ('Rock chip', 'Grab sample from outcrop'),
    ('Soil', 'B horizon, sieved'),
    ('Stream sediment', 'Active channel'),
]

# Thematic colours are Android ARGB colour ints written as signed decimal (Integer.parseInt).
LITHOLOGY_COLOURS = {
    'Sandstone': 0xFFE6C35C,
    'Siltstone': 0xFF9DB36B,
    'Slate': 0xFF5B6C8F,
    'Quartz vein': 0xFFF2F2F2,
    'Granite': 0xFFE57373,
}
DIP_RANGES = [(0, 30, 0xFF4CAF50), (30, 60, 0xFFFFC107), (60, 90, 0xFFF44336)]


# ---- geometry -------------------------------------------------------------------------------

def wkb_point(x, y):
    return struct.pack('<BIdd', 1, 1, x, y)


def wkb_linestring(points):
    return struct.pack('<BII', 1, 2, len(points)) + b''.join(struct.pack('<dd', *p) for p in points)


def wkb_polygon(rings):
    data = struct.pack('<BII', 1, 3, len(rings))
    for ring in rings:
        data += struct.pack('<I', len(ring)) + b''.join(struct.pack('<dd', *p) for p in ring)
    return data


def wkb_multipolygon(polygons):
    return struct.pack('<BII', 1, 6, len(polygons)) + b''.join(wkb_polygon(p) for p in polygons)


def envelope(points):
    xs = [p[0] for p in points]
    ys = [p[1] for p in points]
    return min(xs), max(xs), min(ys), max(ys)


def gpkg_geometry(srs_id, points, wkb):
    """GeoPackage binary: 'GP', version 0, flags (xy envelope, little endian), srs id, envelope,
    then the WKB."""
    flags = (1 << 1) | 1
    header = b'GP' + struct.pack('<BBi', 0, flags, srs_id)
    return header + struct.pack('<4d', *envelope(points)) + wkb


def point_blob(p):
    return gpkg_geometry(WGS84, [p], wkb_point(*p))


def line_blob(points):
    return gpkg_geometry(WGS84, points, wkb_linestring(points))


def polygon_blob(ring):
    """One exterior ring, closed and counter-clockwise, stored as the layer's polygon type."""
    if ring[0] != ring[-1]:
        ring = ring + [ring[0]]
    area2 = sum(x0 * y1 - x1 * y0 for (x0, y0), (x1, y1) in zip(ring, ring[1:]))
    if area2 < 0:
        ring = ring[::-1]
    wkb = wkb_multipolygon([[ring]]) if POLYGON_TYPE == 'MULTIPOLYGON' else wkb_polygon([ring])
    return gpkg_geometry(WGS84, ring, wkb)


def length_km(points):
    """Great-circle length, the unit the track's unit field names."""
    total = 0.0
    for (lon0, lat0), (lon1, lat1) in zip(points, points[1:]):
        p0, p1 = math.radians(lat0), math.radians(lat1)
        dp, dl = p1 - p0, math.radians(lon1 - lon0)
        h = math.sin(dp / 2) ** 2 + math.cos(p0) * math.cos(p1) * math.sin(dl / 2) ** 2
        total += 2 * 6371.0088 * math.asin(math.sqrt(h))
    return round(total, 3)


# ---- the tile -------------------------------------------------------------------------------

def tile_of(lon, lat, zoom):
    n = 2 ** zoom
    x = int((lon + 180.0) / 360.0 * n)
    y = int((1.0 - math.asinh(math.tan(math.radians(lat))) / math.pi) / 2.0 * n)
    return x, y


def tile_bounds(x, y, zoom):
    """Web Mercator metres (min_x, min_y, max_x, max_y) of an XYZ tile."""
    size = 2 * MERCATOR_HALF / 2 ** zoom
    min_x = -MERCATOR_HALF + x * size
    max_y = MERCATOR_HALF - y * size
    return min_x, max_y - size, min_x + size, max_y


def to_lon_lat(mx, my):
    lon = mx / MERCATOR_HALF * 180.0
    lat = math.degrees(math.atan(math.sinh(my / MERCATOR_HALF * math.pi)))
    return lon, lat


def png(width, height, pixel):
    """An RGBA PNG; pixel(x, y) gives (r, g, b, a)."""
    rows = b''.join(b'\x00' + b''.join(bytes(pixel(x, y)) for x in range(width))
                    for y in range(height))

    def chunk(kind, data):
        return (struct.pack('>I', len(data)) + kind + data
                + struct.pack('>I', zlib.crc32(kind + data) & 0xFFFFFFFF))

    header = struct.pack('>IIBBBBB', width, height, 8, 6, 0, 0, 0)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', header) + chunk(b'IDAT', zlib.compress(rows, 9))
            + chunk(b'IEND', b''))


def geology_tile(level, column, row):
    """The pixel colours of one tile: half-transparent NNE-trending bands of sandstone and slate
    that run on across the tiles of a level, with a dark frame round the whole area."""
    scale = 2 ** level
    size = 256 * scale

    def pixel(x, y):
        gx, gy = column * 256 + x, row * 256 + y
        if min(gx, gy) < 2 or max(gx, gy) > size - 3:
            return 60, 60, 60, 200
        band = ((gx + (size - 1 - gy) // 3) // (32 * scale)) % 2
        return (230, 195, 92, 90) if band == 0 else (91, 108, 143, 90)

    return pixel


# ---- content --------------------------------------------------------------------------------

def pick_list_xml(entries):
    """Entries at depth 3 and their fields at depth 4, as StructureFieldReader reads them."""
    lines = ['<?xml version="1.0" encoding="UTF-8"?>', '<Picklist>', '  <Entries>']
    for entry in entries:
        lines += ['    <Entry>',
                  '      <Description>%s</Description>' % entry[0],
                  '      <Comment>%s</Comment>' % entry[1]]
        if len(entry) > 2:
            lines += ['      <Shape>%d</Shape>' % entry[2],
                      '      <DiscoverCode>%s</DiscoverCode>' % entry[3]]
        lines.append('    </Entry>')
    lines += ['  </Entries>', '</Picklist>']
    return '\n'.join(lines)


def signed(colour):
    return colour - (1 << 32) if colour >= 1 << 31 else colour


def thematic_xml(kind, data_type, title, entries):
    """MapDomainUtils.parseThematics: a Thematic element with type and dataType, its Name, and
    one Entry per value. The parser steps over end tags twice, so each child element sits on a
    line of its own."""
    lines = ['<?xml version="1.0" encoding="UTF-8"?>',
             '<Thematic type="%s" dataType="%s">' % (kind, data_type),
             '  <Name>%s</Name>' % title, '  <Entries>']
    for fields in entries:
        lines.append('    <Entry>')
        lines += ['      <%s>%s</%s>' % (tag, value, tag) for tag, value in fields]
        lines.append('    </Entry>')
    lines += ['  </Entries>', '</Thematic>']
    return '\n'.join(lines)


def create_layer(db, table, columns, geometry_type=None):
    """A user table: id, the geometry column for feature tables, its columns, bookkeeping."""
    parts = ['"id" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL']
    if geometry_type:
        parts.append('"geom" %s' % geometry_type)
    parts += ['"%s" %s' % column for column in columns + BOOKKEEPING]
    db.execute('CREATE TABLE "%s" (%s)' % (table, ', '.join(parts)))


def insert_rows(db, table, names, rows):
    """Row n gets id n and dm_disc_mobile_id n, and no dm_disc_mobile_timestamp."""
    sql = 'INSERT INTO "%s" (%s) VALUES (%s)' % (
        table, ', '.join('"%s"' % n for n in names), ', '.join('?' * len(names)))
    for number, row in enumerate(rows, 1):
        db.execute(sql, (number,) + tuple(row) + (number, None))


def register(db, table, data_type, identifier, description, bounds, srs_id):
    db.execute('INSERT INTO gpkg_contents (table_name, data_type, identifier, description, '
               'last_change, min_x, min_y, max_x, max_y, srs_id) VALUES (?,?,?,?,?,?,?,?,?,?)',
               (table, data_type, identifier, description, LAST_CHANGE) + tuple(bounds) + (srs_id,))


def add_feature_table(db, table, identifier, description, geometry_type, columns, features):
    """features: (geometry points, blob, values...) tuples."""
    create_layer(db, table, columns, geometry_type)
    names = ['id', 'geom'] + [c[0] for c in columns] + [c[0] for c in BOOKKEEPING]
    insert_rows(db, table, names, [(f[1],) + tuple(f[2:]) for f in features])
    min_x, max_x, min_y, max_y = envelope([p for f in features for p in f[0]])
    register(db, table, 'features', identifier, description, (min_x, min_y, max_x, max_y), WGS84)
    db.execute('INSERT INTO gpkg_geometry_columns (table_name, column_name, geometry_type_name, '
               'srs_id, z, m) VALUES (?,?,?,?,?,?)', (table, 'geom', geometry_type, WGS84, 0, 0))


def build(path):
    if os.path.exists(path):
        os.remove(path)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    db = sqlite3.connect(path)
    db.execute('PRAGMA application_id = %d' % APPLICATION_ID)
    db.execute('PRAGMA user_version = %d' % USER_VERSION)
    for sql in GPKG_TABLES + APP_TABLES:
        db.execute(sql)
    db.executemany('INSERT INTO gpkg_spatial_ref_sys (srs_name, srs_id, organization, '
                   'organization_coordsys_id, definition, description) VALUES (?,?,?,?,?,?)',
                   SRS_ROWS)

    tile_x, tile_y = tile_of(PLACE_LON, PLACE_LAT, TILE_ZOOM)
    bounds = tile_bounds(tile_x, tile_y, TILE_ZOOM)
    cx, cy = to_lon_lat((bounds[0] + bounds[2]) / 2, (bounds[1] + bounds[3]) / 2)

    def at(dx, dy):
        return round(cx + dx, 6), round(cy + dy, 6)

    # Points: structure measurements. dip and dip_direction carry the Dip and DipDirection
    # parameters, which turn on structure symbols for the layer.
    stations = [at(-0.0040, 0.0025), at(-0.0012, 0.0031), at(0.0021, -0.0008), at(0.0043, -0.0029)]
    points = [
        ('ST001', 'Bedding', 'Sandstone', 62.0, 95.0, '2024-05-14T00:35:00.000Z', 'Graded beds'),
        ('ST002', 'Cleavage', 'Slate', 75.0, 268.0, '2024-05-14T01:10:00.000Z', 'Axial plane'),
        ('ST003', 'Vein', 'Quartz vein', 48.0, 102.0, '2024-05-14T02:05:00.000Z', 'Laminated'),
        ('ST004', 'Bedding', 'Siltstone', 21.0, 84.0, '2024-05-14T02:50:00.000Z', 'Fold hinge'),
    ]
    add_feature_table(
        db, POINTS, 'Structures', 'Structural measurements', 'POINT',
        [('site_id', 'TEXT'), ('structure', 'TEXT'), ('lithology', 'TEXT'), ('dip', 'REAL'),
         ('dip_direction', 'REAL'), ('observed', 'DATETIME'), ('photo', 'TEXT'),
         ('comments', 'TEXT')],
        [([p], point_blob(p), site, kind, lith, dip, direction, when, None, note)
         for p, (site, kind, lith, dip, direction, when, note) in zip(stations, points)])

    faults = [
        ([at(-0.0065, -0.0050), at(-0.0030, -0.0012), at(-0.0008, 0.0020), at(0.0010, 0.0058)],
         'Fault 1', 'Reverse fault'),
        ([at(0.0012, -0.0062), at(0.0030, -0.0030), at(0.0058, 0.0004)],
         'Fault 2', 'Thrust'),
    ]
    add_feature_table(
        db, LINES, 'Faults', 'Mapped faults', 'LINESTRING',
        [('name', 'TEXT'), ('fault_type', 'TEXT')],
        [(line, line_blob(line), name, kind) for line, name, kind in faults])

    outcrops = [
        ([at(-0.0052, 0.0016), at(-0.0026, 0.0014), at(-0.0020, 0.0036), at(-0.0047, 0.0041)],
         'Sandstone', 'Ridge outcrop'),
        ([at(0.0010, -0.0018), at(0.0036, -0.0021), at(0.0054, -0.0040), at(0.0030, -0.0047),
          at(0.0012, -0.0036)],
         'Quartz vein', 'Old diggings'),
    ]
    add_feature_table(
        db, POLYGONS, 'Outcrops', 'Outcrop areas', POLYGON_TYPE,
        [('unit', 'TEXT'), ('comments', 'TEXT')],
        [(ring, polygon_blob(ring), unit, note) for ring, unit, note in outcrops])

    # Path: a walked GPS track; length (in unit) is what the app's length tool writes.
    track = [at(-0.0058, 0.0040)] + stations + [at(0.0050, -0.0045)]
    add_feature_table(
        db, PATHS, 'Tracks', 'GPS tracks', 'LINESTRING',
        [('name', 'TEXT'), ('length', 'REAL'), ('unit', 'TEXT')],
        [(track, line_blob(track), 'Traverse 1', length_km(track), 'km')])

    # Geofence: the Geofence model reads id, name, comments, buffer (metres) and visible.
    fence = [at(-0.0075, -0.0068), at(0.0075, -0.0068), at(0.0075, 0.0066), at(-0.0075, 0.0066)]
    add_feature_table(
        db, GEOFENCE, 'Geofence', 'Mapping area', POLYGON_TYPE,
        [('name', 'TEXT'), ('comments', 'TEXT'), ('buffer', 'REAL'), ('visible', 'BOOLEAN')],
        [(fence, polygon_blob(fence), 'Map area', 'Stay inside the lease', 50.0, 1)])

    # Non-spatial table for table mode.
    create_layer(db, TABLE, [('sample_id', 'TEXT'), ('site_id', 'TEXT'), ('sample_type', 'TEXT'),
                             ('collected', 'DATE'), ('weight_kg', 'REAL')])
    insert_rows(db, TABLE, ['id', 'sample_id', 'site_id', 'sample_type', 'collected', 'weight_kg']
                + [c[0] for c in BOOKKEEPING],
                [('S-1001', 'ST001', 'Rock chip', '2024-05-14', 1.8),
                 ('S-1002', 'ST003', 'Rock chip', '2024-05-14', 2.4),
                 ('S-1003', 'ST004', 'Soil', '2024-05-14', 0.9)])
    register(db, TABLE, 'attributes', 'Sample register', 'Samples taken', (None,) * 4, None)

    # Tiles: the XYZ tile of the area as a pyramid of its own, levels 0 to TILE_LEVELS - 1, each
    # of 2^level x 2^level tiles of 256 x 256 pixels; tile_row 0 is the top row.
    db.execute('CREATE TABLE "%s" ('
               'id INTEGER PRIMARY KEY AUTOINCREMENT, '
               'zoom_level INTEGER NOT NULL, '
               'tile_column INTEGER NOT NULL, '
               'tile_row INTEGER NOT NULL, '
               'tile_data BLOB NOT NULL, '
               'UNIQUE (zoom_level, tile_column, tile_row))' % TILES)
    register(db, TILES, 'tiles', 'Geology map', 'Geological map overlay', bounds, WEB_MERCATOR)
    db.execute('INSERT INTO gpkg_tile_matrix_set (table_name, srs_id, min_x, min_y, max_x, max_y) '
               'VALUES (?,?,?,?,?,?)', (TILES, WEB_MERCATOR) + tuple(bounds))
    for level in range(TILE_LEVELS):
        count = 2 ** level
        pixel = (bounds[2] - bounds[0]) / (256 * count)
        db.execute('INSERT INTO gpkg_tile_matrix (table_name, zoom_level, matrix_width, '
                   'matrix_height, tile_width, tile_height, pixel_x_size, pixel_y_size) '
                   'VALUES (?,?,?,?,?,?,?,?)', (TILES, level, count, count, 256, 256, pixel, pixel))
        for row in range(count):
            for column in range(count):
                db.execute('INSERT INTO "%s" (zoom_level, tile_column, tile_row, tile_data) '
                           'VALUES (?,?,?,?)' % TILES,
                           (level, column, row, png(256, 256, geology_tile(level, column, row))))

    # The app's tables.
    db.execute('INSERT INTO "ProjectInfo" ("ProjectName", "TimeStamp", "ProjectVersion", '
               '"PhotoPrefix", "AudioPrefix") VALUES (?,?,?,?,?)',
               (PROJECT_NAME, PROJECT_TIME_STAMP, 2, 'Photos/', 'Audio/'))
    db.executemany('INSERT INTO "TableInfo" ("TableName", "TableUsage", "TableType") '
                   'VALUES (?,?,?)',
                   [(t, '0', '1') for t in (POINTS, LINES, POLYGONS, PATHS, GEOFENCE, TILES)]
                   + [(TABLE, '0', '2')])
    db.executemany('INSERT INTO "ValidationRules" ("TableName", "FieldName", "RuleName", '
                   '"RuleValue") VALUES (?,?,?,?)', [
                       (POINTS, 'site_id', 'Parameter', 'PhotoID_Field'),
                       (POINTS, 'structure', 'LookupTable', 'StructureType'),
                       (POINTS, 'lithology', 'LookupTable', 'Lithology'),
                       (POINTS, 'dip', 'Parameter', 'Dip'),
                       (POINTS, 'dip', 'MinNumericValue', '0'),
                       (POINTS, 'dip', 'MaxNumericValue', '90'),
                       (POINTS, 'dip_direction', 'Parameter', 'DipDirection'),
                       (POINTS, 'dip_direction', 'MinNumericValue', '0'),
                       (POINTS, 'dip_direction', 'MaxNumericValue', '360'),
                       (POINTS, 'observed', 'Parameter', 'CurrentDateTime'),
                       (POINTS, 'photo', 'Parameter', 'Photo'),
                       (POINTS, 'comments', 'Max_character', '255'),
                       (LINES, 'fault_type', 'LookupTable', 'FaultType'),
                       (POLYGONS, 'unit', 'LookupTable', 'Lithology'),
                       (TABLE, 'sample_type', 'LookupTable', 'SampleType'),
                       (TABLE, 'collected', 'Parameter', 'CurrentDate'),
                   ])
    db.executemany('INSERT INTO "Picklists" ("Name", "XMLFile") VALUES (?,?)', [
        ('StructureType', pick_list_xml(STRUCTURE_TYPE)),
        ('Lithology', pick_list_xml(LITHOLOGY)),
        ('FaultType', pick_list_xml(FAULT_TYPE)),
        ('SampleType', pick_list_xml(SAMPLE_TYPE)),
    ])
    # Thematic names start with mv_ (individual values) or mr_ (ranges); others are ignored.
    lithology = thematic_xml('Individual', 'Text', 'Lithology', [
        [('Colour', signed(LITHOLOGY_COLOURS[name])), ('Value', name)]
        for name, _ in LITHOLOGY])
    dip = thematic_xml('Range', 'Numeric', 'Dip', [
        [('Colour', signed(colour)), ('StartValue', low), ('EndValue', high)]
        for low, high, colour in DIP_RANGES])
    db.executemany('INSERT INTO "Thematics" ("Name", "Data") VALUES (?,?)', [
        ('mv_Lithology', lithology.encode('utf-8')),
        ('mr_Dip', dip.encode('utf-8')),
    ])
    db.commit()
    db.close()


if __name__ == '__main__':
    build(OUT)
    print('wrote', OUT)
