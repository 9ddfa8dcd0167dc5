package org.prinerex.truetype;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

public class UnitsPerEmFixer extends BaseTableReader
{
    public UnitsPerEmFixer()
    {
        super( false );
    }

    public static float computeScale(List<File> paths) throws IOException
    {
        short originalUnitsPerEm = -1;
        int unitsPerEm = -1;

        for(final File p : paths )
        {
            // Only the first file with a positive originalUnitsPerEm counts, and later files are not
            // parsed.
            if( originalUnitsPerEm > 0 ) break;
            var fixer = new UnitsPerEmFixer();
            fixer.setOptions( 0 );
            fixer.addTable( "head" );
            fixer.addTable( "hhea" );

            for( TableRecord tb : fixer.parseFile( p ))
            {
                unitsPerEm = tb.getHeadTable().getFieldValue();
                originalUnitsPerEm = tb.getHheaTable().getFieldValue();
                if( originalUnitsPerEm > 0 ) break;
            }
        }

        // Scale is originalUnitsPerEm over unitsPerEm, e.g. 4096 / 2048 gives 2.0; with no positive
        // originalUnitsPerEm in any file it stays 1.
        return originalUnitsPerEm > 0 ? (float)originalUnitsPerEm / (float)unitsPerEm : 1f;
    }

    public static void scaleFontFile(String path, float scale) throws IOException
    {
        var fixer = new UnitsPerEmFixer();
        fixer.setOptions( 0 );
        fixer.addTable( "head" );
        fixer.addTable( "hhea" );

        for( TableRecord tb : fixer.parsePath(path))
        {
            scaleTable( path, tb, scale );
        }
    }

    public static void fixTable(String path, TableRecord table ) throws IOException
    {
        // Set unitsPerEm to the value kept in hhea 'reserved1', if there is one
        var raf = new RandomAccessFile(path, "rw" );

        var hhea = table.getHheaTable();

        hhea.findField("reserved1" );
        int originalUnitsPerEm = hhea.getFieldValue();

        HeadTable head = table.getHeadTable();

        final long offset = head.findField("unitsPerEm" );
        int upem = head.getFieldValue();
        // A zero reserved1 means nothing was stored, so the current unitsPerEm is written back
        // unchanged.
        final int corrected = (originalUnitsPerEm == 0) ? upem : originalUnitsPerEm;

        raf.seek( offset );
        raf.writeShort( corrected );
        raf.close();
    }

    public static void scaleTable( String path, TableRecord table, float scale) throws IOException
    {
        // Scale unitsPerEm, starting from the value kept in hhea 'reserved1' if there is one
        var raf = new RandomAccessFile(path, "rw" );

        var hhea = table.getHheaTable();

        final long reservedOffset = hhea.findField( "reserved1" );
        short originalUnitsPerEm = hhea.getFieldValue();
        HeadTable head = table.getHeadTable();

        final long unitsPerEmOffset = head.findField( "unitsPerEm" );
        int upem = head.getFieldValue();
        // A non-zero reserved1 holds unitsPerEm from before the first scaling, so scaling starts
        // from it and repeated calls do not compound.
        final int corrected = (originalUnitsPerEm != 0) ? originalUnitsPerEm : upem;

        // Make changes to head.upem
        raf.seek( unitsPerEmOffset );
        // The cast truncates toward zero, so 2048 / 3 writes 682.
        raf.writeShort( (int)(corrected / scale) );

        // Keep the original unitsPerEm in hhea 'reserved1' if nothing is stored there yet
        if( originalUnitsPerEm == 0 )
        {
            raf.seek( reservedOffset ); // Offset to the 'reserved1' value
            raf.writeShort( corrected );
        }

        raf.close();
    }


    public static void fixFile(String path) throws IOException
    {
        var fixer = new UnitsPerEmFixer();
        fixer.setOptions( 0 );
        fixer.addTable( "head" );
        fixer.addTable( "hhea" );

        for( TableRecord tb : fixer.parsePath(path))
        {
            fixTable( path, tb );
        }

    }

    @Override
    protected void validateTables(TableRecord tbl, TableContext cx ) throws IOException
    {
        super.validateTables(tbl, cx);

        // Fonts without a cmap table fail after the base checks pass.
        if( tbl.getCmapTable() == null ) throw new IOException( "cmap is mandatory" );
    }

}
