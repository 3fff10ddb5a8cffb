package cl.talvorix.arqueo.configuracion;

import java.sql.Types;

import org.hibernate.dialect.DerbyTenSevenDialect;
import org.hibernate.type.descriptor.sql.BlobTypeDescriptor;
import org.hibernate.type.descriptor.sql.SqlTypeDescriptor;

/**
 * Dialecto Derby del programa: escribe los literales booleanos como true/false (DerbyDialect los
 * escribe como 0/1, que Derby 10.14 rechaza en columnas BOOLEAN) y pasa todo BLOB como stream,
 * porque el enlace BLOB por defecto de Hibernate guarda sin serializar un byte[] que está en un
 * campo @Lob Serializable, mientras que al leer siempre lo deserializa.
 */
public class DialectoDerby extends DerbyTenSevenDialect {

    @Override
    protected SqlTypeDescriptor getSqlTypeDescriptorOverride(int sqlCode) {
        return sqlCode == Types.BLOB ? BlobTypeDescriptor.STREAM_BINDING : super.getSqlTypeDescriptorOverride(sqlCode);
    }
}
