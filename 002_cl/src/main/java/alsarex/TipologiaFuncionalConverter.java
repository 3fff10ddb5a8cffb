/*
 * Converts TipologiaFuncional for XStream. marshal writes the id and tipologia as child elements
 * and hands the description collection back to XStream through the marshalling context. unmarshal
 * builds a fresh object, taking tipologia and the id from attributes rather than from element
 * text.
 */
package alsarex;

import cl.talvorix.arqueo.persistencia.Descripcion;
import cl.talvorix.arqueo.persistencia.TipologiaFuncional;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.util.Collection;

public class TipologiaFuncionalConverter implements Converter {
    
    private boolean collDescrip;
    
    @Override
    public void marshal(Object value, HierarchicalStreamWriter writer, MarshallingContext context) {
        TipologiaFuncional tipologia = (TipologiaFuncional) value;
        writer.startNode("idTipologiaFuncional");
        writer.setValue(tipologia.getIdTipologiaFuncional().toString());
        writer.endNode();
        writer.startNode("tipologia");
        writer.setValue(tipologia.getTipologia());
        writer.endNode();
        if (tipologia != null) {
            writer.startNode("descripcionCollection");
            // The collection's content is written by whatever converter XStream has for its
            // runtime type, nested inside this element.
            context.convertAnother(tipologia.getDescripcionCollection());
            writer.endNode();
        }
    }
    
    
    @Override
    public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
        
        TipologiaFuncional tipo = new TipologiaFuncional();
        // This is read from an attribute of the current node; when the attribute is absent the new
        // object keeps its default tipologia.
        String tipolo = reader.getAttribute("tipologia");
        if (tipolo != null) {
            tipo.setTipologia(tipolo);
        }
        
        while (reader.hasMoreChildren()) {
            reader.moveDown();
            
            if ("descripcionCollection".equals(reader.getNodeName())) {
                Collection<Descripcion> collDescrip = (Collection<Descripcion>) context.convertAnother(tipo, Descripcion.class);
                // An empty result leaves the object's description collection unset.
                if (!collDescrip.isEmpty()) {
                    tipo.setDescripcionCollection(collDescrip);
                }
            } else {
                
                // Any other child is checked for an idTipologiaFuncional attribute; text that is
                // not an integer makes Integer.parseInt throw NumberFormatException.
                String id = reader.getAttribute("idTipologiaFuncional");
                if (id != null) {
                    tipo.setIdTipologiaFuncional(Integer.parseInt(id));
                }
                
            }
            // Each moveDown is paired with moveUp so that hasMoreChildren keeps walking siblings
            // under the same parent.
            reader.moveUp();
        }
        return tipo;
    }
    
    @Override
    public boolean canConvert(Class clase) {
        return clase.equals(TipologiaFuncional.class);
    }
}
