/*
 * Maps USO_SUELO to a JPA entity with a generated integer key, a text column and the inverse side
 * of a many-to-many whose join is declared on Conservacion. The three named queries read all rows,
 * one row by key or rows by exact text. After loading, postLoad prints a line. Before a delete,
 * antesRemover increments the delete counter in Arqueo that the other entities here also use.
 * equals and hashCode depend only on idUsoSuelo.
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
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "USO_SUELO")
@NamedQueries({
    @NamedQuery(name = "UsoSuelo.findAll", query = "SELECT u FROM UsoSuelo u"),
    @NamedQuery(name = "UsoSuelo.findByIdUsoSuelo", query = "SELECT u FROM UsoSuelo u WHERE u.idUsoSuelo = :idUsoSuelo"),
    @NamedQuery(name = "UsoSuelo.findByUsoSuelo", query = "SELECT u FROM UsoSuelo u WHERE u.usoSuelo = :usoSuelo")})
public class UsoSuelo implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_USO_SUELO")
    private Integer idUsoSuelo;
    @Column(name = "USO_SUELO")
    private String usoSuelo;
    // usoSueloCollection in Conservacion owns the join table. Links added only here are not
    // written, so they must also be added on that side.
    @ManyToMany(mappedBy = "usoSueloCollection")
    private Collection<Conservacion> conservacionCollection;

    public UsoSuelo() {
    }

    // Builds an instance that holds only the key, for example to refer to a row that already
    // exists.
    public UsoSuelo(Integer idUsoSuelo) {
        this.idUsoSuelo = idUsoSuelo;
    }

    public Integer getIdUsoSuelo() {
        return idUsoSuelo;
    }

    public void setIdUsoSuelo(Integer idUsoSuelo) {
        this.idUsoSuelo = idUsoSuelo;
    }

    public String getUsoSuelo() {
        return usoSuelo;
    }

    public void setUsoSuelo(String usoSuelo) {
        this.usoSuelo = usoSuelo;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Hashes only the key, with 0 for a null id, which agrees with equals.
        hash += (idUsoSuelo != null ? idUsoSuelo.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof UsoSuelo)) {
            return false;
        }
        UsoSuelo other = (UsoSuelo) object;
        // Returns false when exactly one id is null or when the ids differ. Two null ids compare
        // equal, so unsaved instances collapse into one in a set.
        if ((this.idUsoSuelo == null && other.idUsoSuelo != null) || (this.idUsoSuelo != null && !this.idUsoSuelo.equals(other.idUsoSuelo))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.UsoSuelo[idUsoSuelo=" + idUsoSuelo + "]";
    }

    public Collection<Conservacion> getConservacionCollection() {
        return conservacionCollection;
    }

    public void setConservacionCollection(Collection<Conservacion> conservacionCollection) {
        this.conservacionCollection = conservacionCollection;
    }

    @PreRemove
    public void antesRemover() {
        // Prints the counter's current value, then adds one. With the counter at 2 the line starts
        // "2preremove de" and the counter becomes 3.
        System.out.println((Arqueo.cuentaDelete++) + "preremove de " + this.getClass());
    }

    @PostLoad
    public void postLoad() {
        System.out.println(this.getClass() + " cargado!" );
    }
}
