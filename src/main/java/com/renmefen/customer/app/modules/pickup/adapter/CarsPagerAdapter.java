/*
 * Pages through a vehicle list, building one CardDetailFragment per vehicle from its brand. The
 * list is kept by reference, so its size at each getCount call sets how many pages exist.
 */
package com.renmefen.customer.app.modules.pickup.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renmefen.customer.domain.entities.Vehicle;

import java.util.List;

public class CarsPagerAdapter extends FragmentStatePagerAdapter
{
    private final List<Vehicle> vehicles;

    public CarsPagerAdapter(FragmentManager fm, List<Vehicle> vehicles)
    {
        super(fm);
        this.vehicles = vehicles;
    }


    @Override
    public int getCount()
    {
        return vehicles.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        return CardDetailFragment.newInstance(vehicles.get(position).getBrand());
    }
}
