/*
 * Maps the cultural-components catalogue to an entity with a generated id, a label and the list of
 * descriptions that refer to it. That list is built from Descripcion's foreign key, so it only
 * mirrors the link stored there. equals and hashCode rest on the id.
 */
package cl.talvorix.arqueo.persistencia;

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
import javax.persistence.Table;

/**
 * Catalogue of cultural components (mono-, bi-, multicomponent), referenced by
 * Descripcion.componentesCulturalesId.
 */
@Entity
@Table(name = "COMPONENTES_CULTURALES")
@NamedQueries({
    @NamedQuery(name = "ComponentesCulturales.findAll", query = "SELECT c FROM ComponentesCulturales c")})
public class ComponentesCulturales implements Serializable {

    private static final long serialVersionUID = 1L;
    // Null until the row is inserted and the database assigns it.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_COMPONENTES_CULTURALES")
    private Integer idComponentesCulturales;
    @Column(name = "COMPONENTES")
    private String componentes;
    // Inverse side: the key is in Descripcion.componentesCulturalesId.
    @OneToMany(mappedBy = "componentesCulturalesId")
    private Collection<Descripcion> descripcionCollection;

    public ComponentesCulturales() {
    }

    public Integer getIdComponentesCulturales() {
        return idComponentesCulturales;
    }

    public void setIdComponentesCulturales(Integer idComponentesCulturales) {
        this.idComponentesCulturales = idComponentesCulturales;
    }

    public String getComponentes() {
        return componentes;
    }

    public void setComponentes(String componentes) {
        this.componentes = componentes;
    }

    // Null on an instance created with the constructor and never loaded or set, so callers
    // iterating it should expect that.
    public Collection<Descripcion> getDescripcionCollection() {
        return descripcionCollection;
    }

    // Setting a new collection repoints no Descripcion; each one needs componentesCulturalesId set
    // for the link to be stored.
    public void setDescripcionCollection(Collection<Descripcion> descripcionCollection) {
        this.descripcionCollection = descripcionCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the id value, for example 1 for id 1, and 0 for an unsaved instance.
        hash += (idComponentesCulturales != null ? idComponentesCulturales.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ComponentesCulturales)) {
            return false;
        }
        ComponentesCulturales other = (ComponentesCulturales) object;
        // Null ids on both sides compare equal; a null id never matches a set one.
        if ((this.idComponentesCulturales == null && other.idComponentesCulturales != null) || (this.idComponentesCulturales != null && !this.idComponentesCulturales.equals(other.idComponentesCulturales))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the class name and id only, not the components label.
        return "cl.talvorix.arqueo.persistencia.ComponentesCulturales[idComponentesCulturales=" + idComponentesCulturales + "]";
    }
}
