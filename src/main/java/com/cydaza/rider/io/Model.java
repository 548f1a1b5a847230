/*
 * Base for serializable models identified by an id, serialized to JSON with Gson under the "_id"
 * key, with equality and hashing tied to that id.
 */
package com.cydaza.rider.io;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class Model implements Serializable {

    @SerializedName ("_id")
    private String id;

    public Model() {

    }
    public Model(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Uses a default Gson on the runtime object, so fields of the subclass are included.
     */
    public String toJsonString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public boolean equals(Object object) {
        // Equality is by id only. A model without an id is equal only to itself.
        return object == this || (id != null && object instanceof Model && id.equals(((Model) object).getId()));
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes, and without an id the identity hash is
        // used.
        return id == null ? super.hashCode() : id.hashCode();
    }
}
