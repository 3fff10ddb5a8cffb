/*
 * Maps ESTADO_PATRIMONIO, rows holding a key and a text description, which EntidadArqueologica
 * references through its estadoPatrimonioId field. The only named query is findAll, so the states
 * are read as a whole list. Equality and hashing use the generated key. Loading and removal print
 * to standard output in the same way as the other entities.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "ESTADO_PATRIMONIO")
@NamedQueries({
    @NamedQuery(name = "EstadoPatrimonio.findAll", query = "SELECT e FROM EstadoPatrimonio e")})
public class EstadoPatrimonio implements Serializable {

    private static final long serialVersionUID = 1L;
    // The identity column assigns this key at insert time.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_ESTADO_PATRIMONIO")
    private Integer idEstadoPatrimonio;
    @Column(name = "DESCRIPCION")
    private String descripcion;
    // This is the inverse of EntidadArqueologica.estadoPatrimonioId: a record is linked by setting
    // that field, while this lazy collection is only read. With no cascade, removing a state
    // leaves its records untouched.
    @OneToMany(mappedBy = "estadoPatrimonioId")
    private Collection<EntidadArqueologica> entidadArqueologicaCollection;

    // This is the only constructor, used by the provider; new states receive their key from the
    // database.
    public EstadoPatrimonio() {
    }

    public Integer getIdEstadoPatrimonio() {
        return idEstadoPatrimonio;
    }

    public void setIdEstadoPatrimonio(Integer idEstadoPatrimonio) {
        this.idEstadoPatrimonio = idEstadoPatrimonio;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    // Returns 0 with no key and the key's value otherwise, so the hash changes once an insert
    // assigns the key.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idEstadoPatrimonio != null ? idEstadoPatrimonio.hashCode() : 0);
        return hash;
    }

    // Keys alone decide equality: id 3 equals id 3, and a null key equals a null key.
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof EstadoPatrimonio)) {
            return false;
        }
        EstadoPatrimonio other = (EstadoPatrimonio) object;
        if ((this.idEstadoPatrimonio == null && other.idEstadoPatrimonio != null) || (this.idEstadoPatrimonio != null && !this.idEstadoPatrimonio.equals(other.idEstadoPatrimonio))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.EstadoPatrimonio[idEstadoPatrimonio=" + idEstadoPatrimonio + "]";
    }

    // Prints and then increments the shared Arqueo.cuentaDelete just before the state is removed.
    @PreRemove
    public void antesRemover(){
        System.out.println((Arqueo.cuentaDelete++)+"preremove de "+ getClass());
    }

    public Collection<EntidadArqueologica> getEntidadArqueologicaCollection() {
        return entidadArqueologicaCollection;
    }

    public void setEntidadArqueologicaCollection(Collection<EntidadArqueologica> entidadArqueologicaCollection) {
        this.entidadArqueologicaCollection = entidadArqueologicaCollection;
    }

    // Logs the class name after the row is loaded and changes nothing.
    @PostLoad
    public void postLoad(){
        System.out.println(getClass()+" cargado!");
    }
    
    
}
