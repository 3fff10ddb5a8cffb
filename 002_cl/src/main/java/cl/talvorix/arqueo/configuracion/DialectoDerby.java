package cl.talvorix.arqueo.configuracion;

import java.sql.Types;

import org.hibernate.dialect.DerbyTenSevenDialect;
import org.hibernate.type.descriptor.sql.BlobTypeDescriptor;
import org.hibernate.type.descriptor.sql.SqlTypeDescriptor;

/**
 * Derby dialect of the program. Boolean literals are written as true/false (DerbyDialect writes
 * 0/1, which Derby 10.14 rejects in BOOLEAN columns). Every BLOB is bound as a stream, because
 * Hibernate's default BLOB binding stores a byte[] held in a @Lob Serializable field without
 * serializing it, while reading always deserializes it.
 */
public class DialectoDerby extends DerbyTenSevenDialect {

    @Override
    protected SqlTypeDescriptor getSqlTypeDescriptorOverride(int sqlCode) {
        return sqlCode == Types.BLOB ? BlobTypeDescriptor.STREAM_BINDING : super.getSqlTypeDescriptorOverride(sqlCode);
    }
}
