/*
 * Helpers that put Vector-based table models on a JTable and adjust its columns. The model methods
 * build the header vector from the given texts, set the model on the table, and then install a
 * multiline header renderer on every column. fijarTamanoColumnas acts on the columns that already
 * exist, so it belongs after the model is set.
 */
package cl.talvorix.arqueo.comun;

import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVectorAcciones;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class UtilidadesTabla 
{
    public static void fijarCabeceraMultilinea(JTable tabla)
    {
        // A single renderer instance is shared by every column of the table.
        CabeceraMultilinea renderer = new CabeceraMultilinea();
        Enumeration en = tabla.getColumnModel().getColumns();
        while(en.hasMoreElements()) 
        {
            ((TableColumn)en.nextElement()).setHeaderRenderer(renderer);
        }
    }     
    
    /**
     * The i-th width goes to the i-th column, which is also locked against resizing. Passing more
     * widths than the table has columns fails on the first missing column, and passing fewer
     * leaves the remaining columns untouched. Column reordering is turned off for the whole
     * header.
     */
    public static void fijarTamanoColumnas(JTable tabla, Integer... valores)
    {
        tabla.getTableHeader().setReorderingAllowed(false);
        for (int i = 0; i < valores.length; i++) 
        {
            tabla.getColumnModel().getColumn(i).setPreferredWidth(valores[i]);
            tabla.getColumnModel().getColumn(i).setResizable(false);
        }
    }    
    
    public static Vector<String> getCabeceras(String... cabeceras)
    {
        Vector<String> result = new Vector<String>();
        
        for (String s : cabeceras) 
        {
            result.add(s);            
        }
        
        return result;
    }
    
     public static <T> ModeloTablaVector creatModeloTabla(T[] t, JTable tabla, String... elementos)
     {
        Vector<String> cabeceras = getCabeceras(elementos);
        
        Vector<T> valores = new Vector<T>();
        
        // The returned model starts with an empty row vector.
        ModeloTablaVector tm = new ModeloTablaVector<T>(valores, cabeceras);
        tabla.setModel(tm);
        UtilidadesTabla.fijarCabeceraMultilinea(tabla);
        
        return tm;
     }
     
     public static <T> ModeloTablaVector configurarModeloTabla(List<T> valores, JTable tabla, String... textosCabeceras)
     {
        Vector<String> cabeceras = getCabeceras(textosCabeceras);
        
        ModeloTablaVector tm = new ModeloTablaVector<T>(valores, cabeceras);
        // The header renderer is installed only after setModel, because JTable rebuilds its
        // columns when the model changes, and renderers set earlier would be lost.
        tabla.setModel(tm);
        UtilidadesTabla.fijarCabeceraMultilinea(tabla);
        
        return tm;
     }  
     
     public static <T> ModeloTablaVectorAcciones configurarModeloTablaAcciones(
                                                                                List<T> valores, 
                                                                                List<JPanel> acciones, 
                                                                                JTable tabla,
                                                                                String... textosCabeceras
                                                                              )
     {
        Vector<String> cabeceras = getCabeceras(textosCabeceras);
        
        ModeloTablaVectorAcciones tm = new ModeloTablaVectorAcciones<T>(valores, cabeceras);
        // The action panels are attached to the model before the table receives it.
        tm.setActions(acciones);
        tabla.setModel(tm);
        UtilidadesTabla.fijarCabeceraMultilinea(tabla);
        
        return tm;
     }    
}
