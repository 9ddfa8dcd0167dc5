/*
 * Reads the table directory of each font in a file, maps each tag to its offset and length, and
 * builds a TableRecord with head, hhea and cmap when they are present. parseFile finds the font
 * offsets, and readFont parses each one and ends in validateTables, which subclasses may override;
 * tags given to addTable beforehand must be present, and the first failing font aborts the whole
 * parse.
 */
package org.prinerex.truetype;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the table directory of a TrueType file (.ttf) or collection (.ttc) and gives one
 * TableRecord per font. A file that is not a font, or is cut short, gives an IOException.
 */
public class BaseTableReader
{
    private static final int TTCF = 0x74746366;
    private static final int TRUE = 0x74727565;
    private static final int OTTO = 0x4F54544F;

    final boolean verbose;
    int options;
    /**
     * Insertion order is kept and duplicates are dropped, so required tags are checked in the
     * order they were first added.
     */
    private final Set<String> tables = new LinkedHashSet<>();

    public BaseTableReader( boolean verbose )
    {
        this.verbose = verbose;
    }

    public void setOptions( int options )
    {
        this.options = options;
    }

    /** Asks for a table: a font without it fails validation. */
    public void addTable( String tag )
    {
        tables.add( tag );
    }

    public List<TableRecord> parsePath( String path ) throws IOException
    {
        return parseFile( new File( path ) );
    }

    public List<TableRecord> parseFile( File file ) throws IOException
    {
        List<TableRecord> records = new ArrayList<>();
        try( var raf = new RandomAccessFile( file, "r" ) )
        {
            long[] fontOffsets;
            // A collection starts with its tag, then a version at byte 4 and the font count at
            // byte 8; the offset of each font follows from byte 12.
            if( raf.readInt() == TTCF )
            {
                raf.seek( 8 );
                int numFonts = raf.readInt();
                // The count must be positive and its offset list must fit in the file: 3 fonts
                // need at least 12 + 12 = 24 bytes.
                if( numFonts <= 0 || 12L + 4L * numFonts > raf.length() )
                    throw new IOException( "bad font collection header" );
                fontOffsets = new long[ numFonts ];
                // Masking keeps the offsets as unsigned 32-bit values, so a set high bit does not
                // make them negative.
                for( int i = 0; i < numFonts; i++ ) fontOffsets[ i ] = raf.readInt() & 0xFFFFFFFFL;
            }
            else
            {
                fontOffsets = new long[] { 0 };
            }
            for( long fontOffset : fontOffsets )
            {
                records.add( readFont( file, raf, fontOffset ) );
            }
        }
        return records;
    }

    private TableRecord readFont( File file, RandomAccessFile raf, long fontOffset ) throws IOException
    {
        raf.seek( fontOffset );
        int version = raf.readInt();
        if( version != 0x00010000 && version != TRUE && version != OTTO )
            throw new IOException( "not a font: " + file );
        // numTables sits at byte 4 of the font header; table records start at byte 12 and are 16
        // bytes each: tag, checksum, offset and length.
        int numTables = raf.readUnsignedShort();
        Map<String, long[]> directory = new HashMap<>();
        for( int i = 0; i < numTables; i++ )
        {
            raf.seek( fontOffset + 12 + 16L * i );
            byte[] tag = new byte[ 4 ];
            raf.readFully( tag );
            raf.readInt(); // checksum
            long offset = raf.readInt() & 0xFFFFFFFFL;
            long length = raf.readInt() & 0xFFFFFFFFL;
            // ISO-8859-1 maps each tag byte to one char; a repeated tag keeps the later record.
            directory.put( new String( tag, "ISO-8859-1" ), new long[] { offset, length } );
        }
        var cx = new TableContext( file, raf.length(), directory );
        var record = new TableRecord();
        long[] head = directory.get( "head" );
        if( head != null ) record.head = new HeadTable( file, head[ 0 ], head[ 1 ] );
        long[] hhea = directory.get( "hhea" );
        if( hhea != null ) record.hhea = new HheaTable( file, hhea[ 0 ], hhea[ 1 ] );
        long[] cmap = directory.get( "cmap" );
        if( cmap != null ) record.cmap = new CmapTable( cmap[ 0 ], cmap[ 1 ] );
        validateTables( record, cx );
        return record;
    }

    /**
     * The base checks: each table asked for is present and lies inside the file, head is at least
     * 54 bytes with its magic number, hhea at least 36 bytes.
     */
    protected void validateTables( TableRecord tbl, TableContext cx ) throws IOException
    {
        for( String tag : tables )
        {
            long[] entry = cx.directory.get( tag );
            if( entry == null ) throw new IOException( tag + " is missing" );
            // Offsets count from the start of the file: offset 100 with length 60 needs a file of
            // at least 160 bytes.
            if( entry[ 0 ] + entry[ 1 ] > cx.fileLength ) throw new IOException( tag + " is cut short" );
        }
        if( tbl.head != null )
        {
            if( tbl.head.length < 54 ) throw new IOException( "head is too short" );
            // A separate handle reads the magic number at byte 12 of head and is closed
            // afterwards.
            try( var raf = new RandomAccessFile( cx.file, "r" ) )
            {
                raf.seek( tbl.head.offset + 12 );
                if( raf.readInt() != HeadTable.MAGIC ) throw new IOException( "bad head magic number" );
            }
        }
        if( tbl.hhea != null && tbl.hhea.length < 36 ) throw new IOException( "hhea is too short" );
    }
}
