/*
 * Hibernate interceptor whose onDelete override does nothing, leaving deletes to proceed as with
 * EmptyInterceptor.
 */
package cl.talvorix.arqueo.persistencia;

import java.io.Serializable;

import org.hibernate.EmptyInterceptor;
import org.hibernate.type.Type;

public class DeleteInterceptor extends EmptyInterceptor {
    @Override
	public void onDelete(Object entity, Serializable id,
            Object[] state, String[] propertyNames,
            Type[] types) {
    }
}
