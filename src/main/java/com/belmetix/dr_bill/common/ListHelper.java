/*
 * Maps each element of list through mapper into a new ArrayList and keeps the order; for example,
 * [1, 2] with x -> x * 10 gives [10, 20].
 */
package com.belmetix.dr_bill.common;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class ListHelper {

	public static <A, B> List<B> map(List<A> list, Func1<A, B> mapper) {
		List<B> result = new ArrayList<B>(list.size());

		for (A item : list) {
			result.add(mapper.call(item));
		}

		return result;
	}

}
