/*
 * Writes a PotencialEstratigrafico as two child elements, its id and its potencial text. XStream
 * picks this converter through canConvert and calls marshal when writing, while unmarshal rejects
 * any read.
 */
package alsarex;

import cl.talvorix.arqueo.persistencia.PotencialEstratigrafico;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

public class PotencialEstratigraficoConverter implements Converter {
    
    @Override
    public void marshal(Object value, HierarchicalStreamWriter writer, MarshallingContext context) {
        PotencialEstratigrafico potencial = (PotencialEstratigrafico) value;
        writer.startNode("idPotencialEstratigrafico");
        // The id is written with toString, so it must be non-null; an id of 3 becomes the element
        // text "3".
        writer.setValue(potencial.getIdPotencialEstratigrafico().toString());
        writer.endNode();
        writer.startNode("potencial");
        writer.setValue(potencial.getPotencial());
        writer.endNode();
    }
    
    @Override
    public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    @Override
    public boolean canConvert(Class clase) {
        // This is an exact class match, so subclasses of PotencialEstratigrafico are not handled
        // by this converter.
        return clase.equals(PotencialEstratigrafico.class);
    }
}
