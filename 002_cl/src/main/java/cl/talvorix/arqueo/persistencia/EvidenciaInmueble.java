/*
 * Maps EVIDENCIA_INMUEBLE, a list of named immovable-evidence types, as a JPA entity joined
 * many-to-many with EvidenciasCulturales. Its named queries fetch all types, one type by key, or
 * the types whose text matches. The join belongs to the EvidenciasCulturales side, so links are
 * written from there and this class only reads them back. Equality and hashing rest on the
 * generated key, and the load and removal callbacks log to standard output.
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
@Table(name = "EVIDENCIA_INMUEBLE")
@NamedQueries({
    @NamedQuery(name = "EvidenciaInmueble.findAll", query = "SELECT e FROM EvidenciaInmueble e"),
    @NamedQuery(name = "EvidenciaInmueble.findByIdEvidenciaInmueble", query = "SELECT e FROM EvidenciaInmueble e WHERE e.idEvidenciaInmueble = :idEvidenciaInmueble"),
    @NamedQuery(name = "EvidenciaInmueble.findByEvidenciaInmueble", query = "SELECT e FROM EvidenciaInmueble e WHERE e.evidenciaInmueble = :evidenciaInmueble")})
public class EvidenciaInmueble implements Serializable {

    private static final long serialVersionUID = 1L;
    // The database identity column fills this on insert, so it is null until then.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_EVIDENCIA_INMUEBLE")
    private Integer idEvidenciaInmueble;
    // The type's text, the value findByEvidenciaInmueble compares whole.
    @Column(name = "EVIDENCIA_INMUEBLE")
    private String evidenciaInmueble;
    // mappedBy names the collection field in EvidenciasCulturales that owns the join. Adding an
    // EvidenciasCulturales here without also adding this type to its evidenciaInmuebleCollection
    // saves no link. The collection loads lazily by default.
    @ManyToMany(mappedBy = "evidenciaInmuebleCollection")
    private Collection<EvidenciasCulturales> evidenciaCulturalesCollection;

    public EvidenciaInmueble() {
    }

    // Builds an instance with only the key set, which is enough to compare against a stored type.
    public EvidenciaInmueble(Integer idEvidenciaInmueble) {
        this.idEvidenciaInmueble = idEvidenciaInmueble;
    }

    public Integer getIdEvidenciaInmueble() {
        return idEvidenciaInmueble;
    }

    public void setIdEvidenciaInmueble(Integer idEvidenciaInmueble) {
        this.idEvidenciaInmueble = idEvidenciaInmueble;
    }

    public String getEvidenciaInmueble() {
        return evidenciaInmueble;
    }

    public void setEvidenciaInmueble(String evidenciaInmueble) {
        this.evidenciaInmueble = evidenciaInmueble;
    }

    // Returns 0 while the key is null and the key's value after insert, for example 4 for id 4.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idEvidenciaInmueble != null ? idEvidenciaInmueble.hashCode() : 0);
        return hash;
    }

    // Only the keys are compared: id 4 equals id 4 whatever the text, and two instances with null
    // keys also compare equal.
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof EvidenciaInmueble)) {
            return false;
        }
        EvidenciaInmueble other = (EvidenciaInmueble) object;
        if ((this.idEvidenciaInmueble == null && other.idEvidenciaInmueble != null) || (this.idEvidenciaInmueble != null && !this.idEvidenciaInmueble.equals(other.idEvidenciaInmueble))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "cl.talvorix.arqueo.peristencia.EvidenciaInmueble[idEvidenciaInmueble=" + idEvidenciaInmueble + "]";
    }

    // Returns the field itself, so changes made through it are made to the held collection, yet
    // none are written, since the other side owns the link.
    public Collection<EvidenciasCulturales> getEvidenciaCulturalesCollection() {
        return evidenciaCulturalesCollection;
    }

    public void setEvidenciaCulturalesCollection(Collection<EvidenciasCulturales> evidenciaCulturalesCollection) {
        this.evidenciaCulturalesCollection = evidenciaCulturalesCollection;
    }

    // Before removal, prints Arqueo.cuentaDelete and then increments it, the same counter the
    // other entities' removal callbacks advance.
    @PreRemove
    public void antesRemover(){
        System.out.println((Arqueo.cuentaDelete++)+"preremove de "+ getClass());
    }
    // After loading, it only logs the class name.
    @PostLoad
    public void postLoad(){
        System.out.println(getClass()+" cargado!");
    }
    
}
