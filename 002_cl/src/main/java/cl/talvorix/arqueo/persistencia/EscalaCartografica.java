/*
 * Maps ESCALA_CARTOGRAFICA, a lookup of map scales stored as text, as a JPA entity that
 * ObtencionCoordenadas rows point to. Its named queries fetch all scales, one scale by key, or the
 * scales matching a given text. Identity, equality and hashing rest on the generated key alone.
 * Its load and pre-remove callbacks log to standard output and advance the delete counter in
 * Arqueo that the other entities share.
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
@Table(name = "ESCALA_CARTOGRAFICA")
@NamedQueries({
    @NamedQuery(name = "EscalaCartografica.findAll", query = "SELECT e FROM EscalaCartografica e"),
    @NamedQuery(name = "EscalaCartografica.findByIdEscalaCartografica", query = "SELECT e FROM EscalaCartografica e WHERE e.idEscalaCartografica = :idEscalaCartografica"),
    @NamedQuery(name = "EscalaCartografica.findByEscala", query = "SELECT e FROM EscalaCartografica e WHERE e.escala = :escala")})
public class EscalaCartografica implements Serializable {
    private static final long serialVersionUID = 1L;
    // The database identity column sets this on insert, so it is null before that.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_ESCALA_CARTOGRAFICA")
    private Integer idEscalaCartografica;
    // The scale kept as free text, compared whole by findByEscala.
    @Column(name = "ESCALA")
    private String escala;
    // This is the inverse side: ObtencionCoordenadas.escalaCartograficaId owns the key, so
    // changing this lazily loaded collection writes nothing. With no cascade, removing a scale
    // does not touch the rows that reference it.
    @OneToMany(mappedBy = "escalaCartograficaId")
    private Collection<ObtencionCoordenadas> obtencionCoordenadasCollection;

    public EscalaCartografica() {
    }

    // Builds an instance with only the key set, enough for equals to match a stored scale.
    public EscalaCartografica(Integer idEscalaCartografica) {
        this.idEscalaCartografica = idEscalaCartografica;
    }

    public Integer getIdEscalaCartografica() {
        return idEscalaCartografica;
    }

    public void setIdEscalaCartografica(Integer idEscalaCartografica) {
        this.idEscalaCartografica = idEscalaCartografica;
    }

    public String getEscala() {
        return escala;
    }

    public void setEscala(String escala) {
        this.escala = escala;
    }

    public Collection<ObtencionCoordenadas> getObtencionCoordenadasCollection() {
        return obtencionCoordenadasCollection;
    }

    public void setObtencionCoordenadasCollection(Collection<ObtencionCoordenadas> obtencionCoordenadasCollection) {
        this.obtencionCoordenadasCollection = obtencionCoordenadasCollection;
    }

    // Returns 0 while the key is null and the key's own value afterwards, for example 12 for id
    // 12.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idEscalaCartografica != null ? idEscalaCartografica.hashCode() : 0);
        return hash;
    }

    // Two instances are equal when their keys match or are both null; the other fields are
    // ignored.
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof EscalaCartografica)) {
            return false;
        }
        EscalaCartografica other = (EscalaCartografica) object;
        if ((this.idEscalaCartografica == null && other.idEscalaCartografica != null) || (this.idEscalaCartografica != null && !this.idEscalaCartografica.equals(other.idEscalaCartografica))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.EscalaCartografica[idEscalaCartografica=" + idEscalaCartografica + "]";
    }

        // Before removal, prints Arqueo.cuentaDelete and then increments it; the other entities'
        // removal callbacks advance the same counter.
        @PreRemove
    public void antesRemover(){
        System.out.println((Arqueo.cuentaDelete++)+"preremove de "+ getClass());
    }
    
        // After loading, it logs the class name and changes nothing.
        @PostLoad
        public void postLoad(){
        System.out.println(getClass()+" cargado!");
    }
}
