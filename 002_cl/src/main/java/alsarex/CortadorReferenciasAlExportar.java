package alsarex;

import cl.talvorix.arqueo.modelo.Version;
import cl.talvorix.arqueo.persistencia.Conservacion;
import cl.talvorix.arqueo.persistencia.Descripcion;
import cl.talvorix.arqueo.persistencia.DescripcionAmbiental;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.EvidenciasCulturales;
import cl.talvorix.arqueo.persistencia.Localizacion;
import cl.talvorix.arqueo.persistencia.ObtencionCoordenadas;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;
import cl.talvorix.arqueo.persistencia.Representacion;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.converters.collections.CollectionConverter;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.Embeddable;
import javax.persistence.Entity;

import org.hibernate.collection.spi.PersistentCollection;
import org.hibernate.proxy.HibernateProxy;

/**
 * Sets up the XStream that ExportarSubXml writes each record with. Model classes go by their simple
 * name, and back references (from a record part to the one holding it, and from a catalogue to
 * the records using it) are cut, so each record is written whole and without cycles. Attachments
 * stay out of the XML: ExportarSubXml writes them to their own files.
 */
public class CortadorReferenciasAlExportar {

    /**
     * The record and its sections. Only their collections are written, and a reference to one of
     * them from another class is a back reference.
     */
    private static final List<Class<?>> PARTES_REGISTRO = Arrays.<Class<?>>asList(
            EntidadArqueologica.class, Descripcion.class, DescripcionAmbiental.class, Localizacion.class,
            Representacion.class, EvidenciasCulturales.class, ObtencionCoordenadas.class, Conservacion.class,
            RegistroFuentes.class);

    /**
     * Sections that the xml_extract readers look up by their class name.
     */
    private static final Class<?>[] SECCIONES_POR_CLASE = {
        Descripcion.class, DescripcionAmbiental.class, Localizacion.class, EvidenciasCulturales.class};

    public static void configurarXStream(XStream xStream) {
        // No references: a catalogue used twice is written in full both times, as the extractors
        // expect; any cycle left would make the export fail.
        xStream.setMode(XStream.NO_REFERENCES);
        // No class attribute, so Hibernate's class names stay out of the file.
        xStream.aliasSystemAttribute(null, "class");
        xStream.alias("version", Version.class);

        recorrer(xStream, EntidadArqueologica.class, new HashSet<Class<?>>());
        for (Class<?> seccion : SECCIONES_POR_CLASE) {
            String campo = Character.toLowerCase(seccion.getSimpleName().charAt(0)) + seccion.getSimpleName().substring(1);
            xStream.aliasField(seccion.getSimpleName(), EntidadArqueologica.class, campo);
        }

        xStream.registerConverter(new PotencialEstratigraficoConverter());
        xStream.registerConverter(new ColeccionHibernateConverter(xStream));
        xStream.registerConverter(new ProxyHibernateConverter());
    }

    private static void recorrer(XStream xStream, Class<?> clase, Set<Class<?>> vistas) {
        if (!vistas.add(clase)) {
            return;
        }
        xStream.alias(clase.getSimpleName(), clase);
        boolean parte = PARTES_REGISTRO.contains(clase);
        for (Field f : clase.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) {
                continue;
            }
            Class<?> tipo = f.getType();
            if (tipo == Serializable.class) {
                // attachment
                xStream.omitField(clase, f.getName());
            } else if (Collection.class.isAssignableFrom(tipo)) {
                if (!parte) {
                    xStream.omitField(clase, f.getName());
                } else if (f.getGenericType() instanceof ParameterizedType) {
                    Type elemento = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                    if (elemento instanceof Class) {
                        recorrer(xStream, (Class<?>) elemento, vistas);
                    }
                }
            } else if (clase != EntidadArqueologica.class && PARTES_REGISTRO.contains(tipo)) {
                xStream.omitField(clase, f.getName());
            } else if (tipo.isAnnotationPresent(Entity.class) || tipo.isAnnotationPresent(Embeddable.class)) {
                recorrer(xStream, tipo, vistas);
            }
        }
    }

    /**
     * Writes a Hibernate collection as a plain list.
     */
    private static class ColeccionHibernateConverter extends CollectionConverter {

        ColeccionHibernateConverter(XStream xStream) {
            super(xStream.getMapper());
        }

        @Override
        public boolean canConvert(Class type) {
            return type != null && PersistentCollection.class.isAssignableFrom(type);
        }
    }

    /**
     * Writes the real object behind a Hibernate proxy.
     */
    private static class ProxyHibernateConverter implements Converter {

        @Override
        public boolean canConvert(Class type) {
            return type != null && HibernateProxy.class.isAssignableFrom(type);
        }

        @Override
        public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
            context.convertAnother(((HibernateProxy) source).getHibernateLazyInitializer().getImplementation());
        }

        @Override
        public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
            throw new UnsupportedOperationException("Solo se usa al exportar");
        }
    }
}
