/*
 * Maps the CONDICION_REGISTRO_COORDENADAS table as a JPA entity with a database-generated integer
 * key and one text value. It also exposes the Representacion rows that refer to it. Three named
 * queries read all rows, one row by key, or the rows whose value matches a parameter. Equality and
 * hashing depend only on the key. Two lifecycle callbacks print a console line when the provider
 * loads or removes an instance.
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
@Table(name = "CONDICION_REGISTRO_COORDENADAS")
@NamedQueries({
    // Each query uses a named placeholder that must be bound under that exact name before it runs,
    // for example setParameter("valor", ...) for findByValor.
    @NamedQuery(name = "CondicionRegistroCoordenadas.findAll", query = "SELECT c FROM CondicionRegistroCoordenadas c"),
    @NamedQuery(name = "CondicionRegistroCoordenadas.findByIdCondicionRegistroCoordenadas", query = "SELECT c FROM CondicionRegistroCoordenadas c WHERE c.idCondicionRegistroCoordenadas = :idCondicionRegistroCoordenadas"),
    @NamedQuery(name = "CondicionRegistroCoordenadas.findByValor", query = "SELECT c FROM CondicionRegistroCoordenadas c WHERE c.valor = :valor")})
public class CondicionRegistroCoordenadas implements Serializable {

    private static final long serialVersionUID = 1L;
    // The database assigns the key on insert (IDENTITY), so a new instance keeps a null id until
    // it is persisted and flushed.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_CONDICION_REGISTRO_COORDENADAS")
    private Integer idCondicionRegistroCoordenadas;
    @Column(name = "VALOR")
    private String valor;
    // This is the inverse side of the relation. Representacion owns the link through its
    // condicionRegistroCoordenadasId field, so changes made only to this collection are not
    // written to the database.
    @OneToMany(mappedBy = "condicionRegistroCoordenadasId")
    private Collection<Representacion> representacionCollection;

    public CondicionRegistroCoordenadas() {
    }

    // Sets only the key and leaves valor and the collection null.
    public CondicionRegistroCoordenadas(Integer idCondicionRegistroCoordenadas) {
        this.idCondicionRegistroCoordenadas = idCondicionRegistroCoordenadas;
    }

    public Integer getIdCondicionRegistroCoordenadas() {
        return idCondicionRegistroCoordenadas;
    }

    public void setIdCondicionRegistroCoordenadas(Integer idCondicionRegistroCoordenadas) {
        this.idCondicionRegistroCoordenadas = idCondicionRegistroCoordenadas;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public Collection<Representacion> getRepresentacionCollection() {
        return representacionCollection;
    }

    public void setRepresentacionCollection(Collection<Representacion> representacionCollection) {
        this.representacionCollection = representacionCollection;
    }

    @Override
    public int hashCode() {
        // The hash depends only on the id. An unsaved instance hashes to 0, and its hash changes
        // once the database assigns the key.
        int hash = 0;
        hash += (idCondicionRegistroCoordenadas != null ? idCondicionRegistroCoordenadas.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof CondicionRegistroCoordenadas)) {
            return false;
        }
        CondicionRegistroCoordenadas other = (CondicionRegistroCoordenadas) object;
        // Returns false when exactly one id is null or the ids differ. When both ids are null the
        // instances compare equal, for example two fresh unsaved objects.
        if ((this.idCondicionRegistroCoordenadas == null && other.idCondicionRegistroCoordenadas != null) || (this.idCondicionRegistroCoordenadas != null && !this.idCondicionRegistroCoordenadas.equals(other.idCondicionRegistroCoordenadas))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.CondicionRegistroCoordenadas[idCondicionRegistroCoordenadas=" + idCondicionRegistroCoordenadas + "]";
    }

    @PreRemove
    public void antesRemover() {
        // The post-increment prints the shared Arqueo.cuentaDelete value before adding one. For
        // example, a value of 5 prints "5preremove de class ..." and leaves 6. The provider calls
        // this hook before the removal is carried out.
        System.out.println(Arqueo.cuentaDelete++ + "preremove de " + getClass());
    }

    @PostLoad
    public void postLoad() {
        // The provider calls this after the entity is loaded into the persistence context or
        // refreshed.
        System.out.println(getClass() + " cargado!");
    }

}
