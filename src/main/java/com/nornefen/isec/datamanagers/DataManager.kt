/*
 * Declares DataManager as an empty class with no members or behavior.
 */
package com.nornefen.isec.datamanagers

class DataManager {

}
