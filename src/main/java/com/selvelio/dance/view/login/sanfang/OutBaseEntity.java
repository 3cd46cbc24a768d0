/*
 * Empty class that implements the BaseEntity marker interface and adds no members.
 */
package com.selvelio.dance.view.login.sanfang;

public class OutBaseEntity implements BaseEntity {
}
